/*
 * Holds the resend screen's state: optional success text, an optional pending destination and a
 * resending flag, all empty by default.
 */
package app.twofactor

import com.airbnb.mvrx.MavericksState as ScreenState
import auth.login.navigation.LoginState

data class ResendTwoFactorViewState(
  val resendSuccess: ResendSuccess? = null,
  val destination: LoginState? = null,
  val isResending: Boolean = false
) : ScreenState {
  data class ResendSuccess(val twoFactorDescription: String?)
}
