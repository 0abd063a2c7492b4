package app.intents

import android.content.Intent

/**
 * Recognises the intents that re-enter the login activity: the actions below, and the One Tap
 * continuation that LoginLauncher puts under ONE_TAP_CONTINUE.
 */
object LoginIntents {
    const val ACTION_SSO_LAUNCH = "com.dropbox.common.auth.login.SSO_LAUNCH"
    const val ACTION_RESET = "com.dropbox.common.auth.login.RESET"
    const val ACTION_CLEAR = "com.dropbox.common.auth.login.CLEAR"

    fun isSsoLaunchIntent(intent: Intent): Boolean = intent.action == ACTION_SSO_LAUNCH

    fun isResetIntent(intent: Intent): Boolean = intent.action == ACTION_RESET

    fun isClearIntent(intent: Intent): Boolean = intent.action == ACTION_CLEAR

    fun isOneTapIntent(intent: Intent): Boolean = intent.extras?.get("ONE_TAP_CONTINUE") != null
}
