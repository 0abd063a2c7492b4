/*
 * Supplies state, host nonce and PKCE challenge strings for building a sign-in URL.
 */
package auth.signinwithapple

interface SignInWithAppleHelper {
    fun getState(): String
    fun getHostNonce(): String
    fun buildPkceChallenge(sessionToken: String): String
}
