package app.login.integrity

/**
 * Records failures of the integrity token request; AnalyticsIntegrityLogger sends each one as a
 * PlayIntegrityError event.
 */
interface ConversionResult {
    fun logError(error: String)
}
