/*
 * Immutable screen state for the two-factor step. It holds the checkpoint and description, the
 * delivery channel that decides which help controls show, a loading flag, a pending navigation
 * destination and one-shot click events.
 */
package app.twofactor

import android.view.View
import com.airbnb.mvrx.MavericksState as ScreenState
import auth.login.navigation.LoginState
import auth2.VerificationChannel

data class TwoFactorViewState(
    val resendTwoFactorClicked: ResendClickedEvent? = null,
    val showAdditionalHelpClicked: AdditionalHelpEvent? = null,
    val checkpointToken: String,
    val twoFactorDescription: String,
    val deliveryMode: VerificationChannel = VerificationChannel.OTHER,
    val isLoading: Boolean = false,
    val destination: LoginState? = null,
) : ScreenState {
    /**
     * Help and resend are never both visible. EMAIL and OFFLINE show help and hide resend, and
     * every other channel does the reverse.
     */
    val resendVisibility: Int = when (deliveryMode) {
        VerificationChannel.EMAIL, VerificationChannel.OFFLINE -> View.GONE
        else -> View.VISIBLE
    }

    val additionalHelpVisibility: Int = when (deliveryMode) {
        VerificationChannel.EMAIL, VerificationChannel.OFFLINE -> View.VISIBLE
        else -> View.GONE
    }

    /**
     * Starts over with the same checkpoint, description and channel, so the click events, loading
     * and destination go back to null or false.
     */
    fun cleared(): TwoFactorViewState = TwoFactorViewState(
        checkpointToken = checkpointToken,
        twoFactorDescription = twoFactorDescription,
        deliveryMode = deliveryMode,
    )

    object ResendClickedEvent

    /**
     * As a plain class, each AdditionalHelpEvent instance equals only itself, while the
     * ResendClickedEvent object is always equal to itself.
     */
    class AdditionalHelpEvent
}
