/*
 * Contract for starting Apple sign-in, recognizing its redirect intent and turning the returned
 * code into a LoginState.
 */
package auth.apple

import android.content.Intent
import auth.login.navigation.LoginState

interface SignInWithAppleDelegate {

    fun createAuthIntent(): Intent

    fun isAuthRedirect(intent: Intent): Boolean

    suspend fun logInWithApple(code: String): LoginState
}
