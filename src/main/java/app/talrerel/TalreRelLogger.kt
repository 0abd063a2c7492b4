package app.talrerel

interface TalreRelLogger {
    /**
     * populationId arrives as text. BaseTalreRelProvider passes "0" when it is absent.
     */
    fun logVariant(featureName: String, variantName: String, populationId: String)
}
