/*
 * Holds the login screen's immutable state. The button label and both visibility values are
 * derived from isSsoUsername alone.
 */
package auth.login

import android.view.View
import com.airbnb.mvrx.MavericksState as ScreenState
import com.dropbox.app.hellosign.R.string as Strings
import auth.login.navigation.LoginState

data class LoginViewState(
    val isLoading: Boolean = false,
    val isSsoUsername: Boolean = false,
    val isSigDeeplink: Boolean = false,
    val emailFieldEnabled: Boolean = true,
    val destination: LoginState? = null
) : ScreenState {

    val buttonTextRes: Int
        get() = if (isSsoUsername) {
            Strings.auth_continue_text
        } else {
            Strings.auth_sign_in
        }

    /**
     * ssoVisibility and nonSsoVisibility are always opposite. An SSO username hides the first
     * group and shows the second.
     */
    val ssoVisibility: Int
        get() = if (isSsoUsername) View.GONE else View.VISIBLE

    val nonSsoVisibility: Int
        get() = if (isSsoUsername) View.VISIBLE else View.GONE
}
