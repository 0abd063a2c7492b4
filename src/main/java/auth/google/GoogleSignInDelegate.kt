package auth.google

import android.content.Intent
import auth.login.navigation.LoginState

/**
 * Google sign-in from the login screen: the intent that opens the account picker and the login
 * state its result leads to.
 */
interface GoogleSignInDelegate {
    val googleSignInIntent: Intent

    suspend fun handleGoogleSignInResult(intent: Intent?): LoginState
}
