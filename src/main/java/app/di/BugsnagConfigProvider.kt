/*
 * Builds the crash reporter configuration by reading an API key from the application's manifest
 * metadata. It logs that the key was found without printing the key, then wraps the key, an empty
 * metadata map and the caller's auth gates in a ProxyConfig.
 */
package app.di

import android.content.Context
import android.content.pm.PackageManager
import app.crashreport.CrashReporterConfigFactory
import app.logging.Logger2 as Logger
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import talrerel.TalreRelConfig
import talrerel.TalreRelData

@SingleIn(AppScope::class)
class BugsnagConfigProvider : CrashReporterConfigFactory {

    override fun createConfig(
        context: Context,
        authGates: ArrayList<TalreRelData>
    ): TalreRelConfig {

        val metadataMap = emptyMap<String,String>()

        // A missing metadata entry makes the elvis branch throw IllegalArgumentException, so no
        // config is created without a key.
        val apiKey = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData
            .getString("com.dropbox.bugsnag_proxy.API_KEY", null)
            ?: throw IllegalArgumentException("API key ${"com.dropbox.bugsnag_proxy.API_KEY"} is not populated in application metadata")
        val tag = "BugsnagService"
        // The message names only the metadata entry, never the key value.
        Logger.Dispatcher.logDebugLazy(tag) { "Bugsnag API Key [redacted] for ${"com.dropbox.bugsnag_proxy.API_KEY"}" }
        return  ProxyConfig(metadataMap, apiKey, authGates)
    }
}
