package di

/**
 * Supplies the team EMM token that device management sets for the app, if any.
 */
interface AuthResult {
    fun getToken(): String?
}
