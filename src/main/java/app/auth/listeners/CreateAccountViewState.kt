/*
 * Immutable screen state for the create-account form. The reducer classes in this package each
 * produce an updated copy. The derived fields below turn its flags into the Android visibility
 * constants and checkbox visibility the view binds to.
 */
package app.auth.listeners

import android.view.View
import androidx.annotation.StringRes
import com.airbnb.mvrx.MavericksState as ScreenState
import auth.login.navigation.LoginState

data class CreateAccountViewState(
    val isProgressDialogVisible: Boolean = false,
    val isContentLoading: Boolean = true,
    val canOptOutOfMarketing: Boolean = false,

    val isTosChecked: Boolean = false,

    val isMarketingOptInChecked: Boolean = false,

    @StringRes val firstNameError: Int? = null,
    @StringRes val lastNameError: Int? = null,
    @StringRes val passwordError: Int? = null,
    @StringRes val emailError: Int? = null,

    val destination: LoginState? = null

) : ScreenState {

    /**
     * Derived fields are computed in the constructor, so copy() recomputes them from the new
     * values.
     */
    val optOutVisibility: Int = if (canOptOutOfMarketing) View.VISIBLE else View.GONE

    val contentVisibility: Int = if (isContentLoading) View.GONE else View.VISIBLE

    /**
     * True when the box is already checked or when opting out is not allowed. With
     * canOptOutOfMarketing=false this is true whatever the checkbox holds; with it true and the
     * box unchecked, this is false.
     */
    val isMarketingOptInVisible: Boolean = isMarketingOptInChecked || !canOptOutOfMarketing

    val isTosCheckVisible: Boolean = isTosChecked

    /**
     * Lists only the constructor fields, not the derived ones.
     */
    override fun toString(): String {
        return "ViewState(isProgressDialogVisible=$isProgressDialogVisible, " +
                "isContentLoading=$isContentLoading, " +
                "canOptOutOfMarketing=$canOptOutOfMarketing, isTosChecked=$isTosChecked, " +
                "isMarketingOptInChecked=$isMarketingOptInChecked, " +
                "firstNameError=$firstNameError, lastNameError=$lastNameError, " +
                "passwordError=$passwordError, emailError=$emailError, destination=$destination)"
    }
}
