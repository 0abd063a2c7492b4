package app.intents

import android.content.Intent
import app.base.FirstPartyLogin
import app.base.LoginContract

/**
 * Recognises the intents that open or re-enter the login activity: the first screen that
 * LoginContract asks for under its destination extra (Apple, Google or sign-up instead of the
 * email form), and the One Tap continuation that LoginLauncher puts under ONE_TAP_CONTINUE.
 */
object LoginIntents {
    private fun destination(intent: Intent): String? = intent.getStringExtra(LoginContract.EXTRA_DESTINATION)

    fun isSsoLaunchIntent(intent: Intent): Boolean = destination(intent) == FirstPartyLogin.Destination.SIA.name

    fun isResetIntent(intent: Intent): Boolean = destination(intent) == FirstPartyLogin.Destination.SIG.name

    fun isClearIntent(intent: Intent): Boolean = destination(intent) == FirstPartyLogin.Destination.SIGN_UP.name

    fun isOneTapIntent(intent: Intent): Boolean = intent.extras?.get("ONE_TAP_CONTINUE") != null
}
