package app.crashreport

import android.content.Context

/**
 * Installs the crash reporter with the app's feature gates.
 */
interface CrashReporterWiring {
    fun initialize(appContext: Context)
}
