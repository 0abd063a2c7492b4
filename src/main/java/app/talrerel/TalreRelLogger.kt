package app.talrerel

import app.logging.Logger2

interface TalreRelLogger {
    /**
     * populationId arrives as text. BaseTalreRelProvider passes "0" when it is absent.
     */
    fun logVariant(featureName: String, variantName: String, populationId: String)

    /**
     * Records the error that ended a feature-gate update (see LogInitializer).
     */
    fun log(error: Throwable) {
        Logger2.logError("TalreRelLogger", "Feature gate update failed", error)
    }
}
