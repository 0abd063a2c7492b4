package app.crashreport

/**
 * Sets up crash reporting when the app starts (see CrashReportingStartupTask).
 */
interface CrashReportingSetup {
    fun start()
}
