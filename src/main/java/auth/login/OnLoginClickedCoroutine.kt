/*
 * Starts a password login unless the SSO state interactor reports a valid session for the email,
 * in which case the SSO delegate handles it. Either result is applied as the login state.
 */
package auth.login

import com.dropbox.common.auth.login.wiring.Source

/** Handles the login event triggered from the UI. */

internal suspend fun LoginViewModel.onLoginClicked(
    email: String,
    password: CharSequence,
    source: Source,
) {
    val loginState = if (!ssoStateInteractor.isSessionValid(email)) {
        login(
            username = email,
            password = password.toString(),
            source = source,
        )
    } else {
        ssoDelegate.onSsoLoginAttempt(email)
    }
    applyStateAction { applyState(SetLoginResultState(loginState)) }
}
