/*
 * Holds the password reset screen's state. The mode supplies fixed text resources and whether the
 * email can be edited, while the presence of an error message decides which of two views is
 * visible.
 */
package passwordreset

import android.view.View
import com.airbnb.mvrx.MavericksState as ScreenState
import auth.login.navigation.LoginState

data class PasswordResetViewState(
    val type: PasswordResetMode = PasswordResetMode.FORGOT_PASSWORD,
    val isLoading: Boolean = false,
    val errorMessage: Int? = null,

    val destination: LoginState? = null
) : ScreenState {
    /**
     * These are copied from the mode at construction, so a copy() with a new type recomputes them.
     */
    val titleRes: Int = type.titleRes
    val leadInTextRes: Int = type.leadInTextRes
    val tailTextRes: Int? = type.tailTextRes
    val submitButtonText: Int = type.submitButtonText
    val canEnterEmail: Boolean = type.canEnterEmail

    val errorVisibility: Int
        get() = if (errorMessage == null) View.GONE else View.VISIBLE
    val errorHiddenVisibility: Int
        get() =  if (errorMessage == null) View.VISIBLE else View.GONE
}
