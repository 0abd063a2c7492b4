/*
 * Maps SSO intents and SSO login attempts to LoginState, and detects SSO intents.
 */
package sso

import android.content.Intent
import auth.login.navigation.LoginState

interface SsoDelegate {

    suspend fun handleSsoIntent(intent: Intent): LoginState

    suspend fun onSsoLoginAttempt(userId: String): LoginState

    suspend fun isSsoIntent(intent: Intent): Boolean

}
