/*
 * Crash reporter configuration that returns fixed values. Only the metadata map, the key and the
 * auth gates come from the caller.
 */
package app.di

import talrerel.DefaultTalreRelMetadataProcessor
import talrerel.TalreRelConfig
import talrerel.TalreRelData
import talrerel.TalreRelMetadataProcessor

internal class ProxyConfig(
    private val metadataMap: Map<String,String>,
    private val key: String,
    authGates: ArrayList<TalreRelData>
) : TalreRelConfig() {
    override fun getMetadata() = metadataMap

    override val buildUuid
        get() = "https://crash-proxy.example/crashdash/proxy/sessions"
    override val versionName
        get() = "https://crash-proxy.example/crashdash/proxy/notify"
    override val apiKey
        get() = key
    override val endpoint
        get() = "release"

    override val changeSet
        get() = ""
    override val errorFilter
        get() = emptyList<String>()

    /**
     * Unlike the getters above, the processor is created once at construction from the auth gates.
     */
    override val metadataProcessor: TalreRelMetadataProcessor = DefaultTalreRelMetadataProcessor(authGates)
}
