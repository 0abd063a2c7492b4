package auth.signinwithapple

/**
 * Logs the Sign in with Apple events of the login screens.
 */
interface UpdateResult {
    fun logAppleSignIn()
    fun logStart()
    fun logSignInUrl()
    fun logSuccess(userId: String)
    fun logTimeout()
    fun logClientError()
    fun logServerError()
    /** RealLoginAnalytics has no hook of its own for it. */
    fun logNetworkError() = logUnknownError()
    fun logNoAppleAccount()
    fun logDeliveryRequired()
    fun logExpiringToken()
    fun logUnknownError(message: String? = null)
    fun logMessageError(errorCode: String?, message: String?)
}
