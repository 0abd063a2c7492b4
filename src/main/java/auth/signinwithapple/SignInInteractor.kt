/*
 * Contract for spotting sign-in intents, logging in with a code, and getting the start URL.
 */
package auth.signinwithapple

import android.content.Intent

interface SignInInteractor {
    fun isSignInIntent(intent: Intent): Boolean
    suspend fun logInWithApple(code: String): LoginResult
    fun getSignInUrl(): String
}
