/*
 * Logs in with the stored username and password plus the captcha answer, and maps each login
 * result to a state change or an error message.
 */
package app.recaptcha

import com.dropbox.app.hellosign.R.string as Strings
import auth.login.LoginResult
import auth.login.navigation.LoginState
import com.dropbox.common.auth.login.recaptcha.RecaptchaFragment

suspend fun attemptLoginAction(
  viewModel: RecaptchaViewModel,
  credentials: RecaptchaFragment.RecaptchaState,
  recaptchaResponse: String,
) = with(viewModel) {
  // Success clears the content through withoutContent before routing; a repeated captcha demand
  // only shows the unknown error.
  when (
    val result = recaptchaInteractor.login(
      email = credentials.username,
      password = credentials.password,
      challengeResponse = recaptchaResponse,
    )
  ) {
    is LoginResult.Success ->
      applyState { withoutContent().copy(destination = LoginState.AccountSuccessfullyAdded(result.userId, false)) }
    is LoginResult.TwoFactorRequired ->
      applyWithState {
        applyState {
          // A plain copy keeps the loaded content while routing to the two-factor step.
          copy(
            destination = LoginState.RequireTwoFactor(
              result.checkpointToken,
              result.tokenExpirationTime,
              result.description,
              result.deliveryMode,
            ),
          )
        }
      }

    is LoginResult.Failure -> showErrorRes(result.code)

    is LoginResult.CaptchaRequired -> showErrorRes(Strings.auth_error_unknown)
  }
}
