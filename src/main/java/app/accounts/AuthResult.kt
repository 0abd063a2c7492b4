package app.accounts

sealed class AuthResult {

    object Authenticated : AuthResult()

    /**
     * A refusal, kept distinct from UnknownError, which carries a caught exception.
     */
    object Denied : AuthResult()

    data class UnknownError(val exception: Exception) : AuthResult()
}
