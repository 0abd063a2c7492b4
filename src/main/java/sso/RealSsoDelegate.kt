/*
 * Turns SsoIntentHandler results into LoginState values for the login flow. A handled intent
 * becomes either an added account or a failure dialog. A login attempt becomes either a browser
 * redirect or a failure dialog. Intent detection is passed straight through.
 */
package sso

import android.content.Intent
import com.dropbox.app.hellosign.R.string as Strings
import auth.login.navigation.LoginState
import sso2.SsoIntentHandler
import sso2.SsoResult
import sso2.SsoUserResult

class RealSsoDelegate(
    private val ssoInteractor: SsoIntentHandler
) : SsoDelegate {

    override suspend fun handleSsoIntent(intent: Intent): LoginState {
        return when (val loginResult = ssoInteractor.handleIntent(intent)) {
            is SsoUserResult.Success -> LoginState.AccountSuccessfullyAdded(
                loginResult.userId,
                false
            )
            is SsoUserResult.Error -> LoginState.ShowDialog(Strings.auth_login_failed_title, loginResult.message)
        }
    }

    override suspend fun onSsoLoginAttempt(userId: String): LoginState {
        return when (val ssoResult = ssoInteractor.resolveSsoState(userId)) {
            is SsoResult.Success -> LoginState.RequireSsoOnWebBrowser(ssoResult.intent)
            is SsoResult.Error -> LoginState.ShowDialog(Strings.auth_login_failed_title, ssoResult.message)
        }
    }

    override suspend fun isSsoIntent(intent: Intent): Boolean {
        return ssoInteractor.isSsoIntent(intent)
    }
}
