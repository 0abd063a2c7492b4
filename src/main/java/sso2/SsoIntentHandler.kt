/*
 * Resolves a user's SSO state, recognizes SSO intents and turns a handled intent into a user
 * result.
 */
package sso2

import android.content.Intent

interface SsoIntentHandler {

    suspend fun resolveSsoState(username: String): SsoResult

    fun isSsoIntent(intent: Intent): Boolean

    suspend fun handleIntent(intent: Intent): SsoUserResult
}
