package auth.signinwithapple

/**
 * Logs the Sign in with Apple events of the login screens.
 */
interface UpdateResult {
    fun logAppleSignIn()
}
