package app.auth.login

import app.auth3.LoginState
import app.logging.Logger2

/**
 * Uses the interactor's name so these lines share its tag.
 */
private val TAG: String = RealLoginInteractor::class.java.simpleName

/**
 * Logs [logMessageSuffix] together with the error of [state], if the state has one.
 */
internal fun logWithState(state: LoginState, logMessageSuffix: String) {
    val error = state.error
    // States without an error log nothing.
    if (error != null) {
        Logger2.logError(TAG, "$error: $logMessageSuffix", null)
    }
}
