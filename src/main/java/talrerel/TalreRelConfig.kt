/*
 * Abstract crash configuration read by TalreRelPlugin.start. Subclasses supply the key, version,
 * endpoint, change set, metadata and processor. The enabled flag, redaction pattern, breadcrumb
 * logger and project packages are fixed here.
 */
package talrerel

import app.crash.CrashConfig
import redaction.DefaultRedactionPatterns
import redaction.RedactionPattern

abstract class TalreRelConfig : CrashConfig {

    val enabled: Boolean = true
    val sink: RedactionPattern = DefaultRedactionPatterns
    val logger: BreadcrumbLogger = BreadcrumbLogger
    /**
     * Joined with the app's own package name as project packages in TalreRelPlugin.start.
     */
    val projectPackages: Array<String> = arrayOf("com.dropbox")
    abstract val apiKey: String
    abstract val versionName: String
    abstract val buildUuid: String?
    abstract val errorFilter: List<String>
    private val metadata: Map<String, String> = emptyMap()
    abstract val metadataProcessor: TalreRelMetadataProcessor
    abstract fun getMetadata(): Map<String, String>
    abstract val endpoint: String?
    abstract val changeSet: String

    /**
     * A shared singleton, so every config instance points at the same global processor.
     */
    val globalMetadataProcessor = GlobalTalreRelMetadataProcessor
}
