package app.accounts

sealed class AuthResult {

    object Authenticated : AuthResult()

    /**
     * A refusal, kept distinct from Failure, which carries a caught exception.
     */
    object Denied : AuthResult()

    data class Failure(val exception: Exception) : AuthResult()
}
