/*
 * Immutable state for the captcha screen, replaced through copies by the actions and updates.
 */
package app.recaptcha

import com.airbnb.mvrx.MavericksState as ScreenState
import auth.login.navigation.LoginState
import com.dropbox.common.auth.login.recaptcha.RecaptchaFragment

data class RecaptchaViewState(
  val recaptchaHtml: String? = null,
  val evaluateJs: String? = null,
  val isLoaded: Boolean = false,
  val recaptchaState: RecaptchaFragment.RecaptchaState,
  val isSubmitButtonEnabled: Boolean = false,
  val loading: Boolean = false,
  val isLoading: Boolean = false,
  val destination: LoginState? = null,
  val recaptchaResponse: String? = null,
) : ScreenState {
  /**
   * Keeps only the load status, credentials and button flag; the HTML, script, destination and
   * response go back to null, and both loading flags go back to false.
   */
  fun withoutContent() = RecaptchaViewState(
    isLoaded = isLoaded,
    recaptchaState = recaptchaState,
    isSubmitButtonEnabled = isSubmitButtonEnabled,
  )
}
