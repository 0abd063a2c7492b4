/*
 * Declares suspending calls that request a magic link email and finish login with a token.
 */
package app.auth.magiclink

interface MagicLinkDataSource {
    suspend fun requestLink(email: String): MagicLinkState

    suspend fun finishLogin(token: String): LoginResult
}
