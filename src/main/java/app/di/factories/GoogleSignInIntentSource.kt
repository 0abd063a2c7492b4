/*
 * Sign-in Intent contract: handling the result maps to GoogleSignUpResult, and credential login
 * maps to GoogleAccountResult.
 */
package app.di.factories

import android.content.Intent

interface GoogleSignInIntentSource {
    fun createSignInIntent(): Intent
    suspend fun handleSignInResult(intent: Intent): GoogleSignUpResult
    suspend fun loginWithCredentials(encryptedGoogleData: String, shouldSendDirectMarketing: Boolean): GoogleAccountResult
}
