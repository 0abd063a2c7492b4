/*
 * Immutable screen state for the email-request form. Its derived visibility properties turn the
 * flags into View.VISIBLE or View.GONE for the layout.
 */
package app.auth.magiclink

import android.view.View
import com.airbnb.mvrx.MavericksState as ScreenState
import auth.login.navigation.LoginState

data class MagicLinkRequestEmailViewState(
    val waitingForApiResponse: Boolean = false,
    val apiRequestSuccess: Boolean = false,
    val errorRes: Int? = null,
    val destination: LoginState? = null
): ScreenState
{
    // Visible only while neither waiting nor succeeded; for example, waitingForApiResponse = true
    // gives GONE.
    val formVisibility: Int
        get() = if (!apiRequestSuccess && !waitingForApiResponse) View.VISIBLE else View.GONE

    val errorVisibility: Int
        get() = if (errorRes != null) View.VISIBLE else View.GONE

    // Always the opposite of errorVisibility.
    val noErrorVisibility: Int
        get() = if (errorRes != null) View.GONE else View.VISIBLE

    val waitingVisibility: Int
        get() = if (waitingForApiResponse) View.VISIBLE else View.GONE

    val successVisibility: Int
        get() = if (apiRequestSuccess) View.VISIBLE else View.GONE
}
