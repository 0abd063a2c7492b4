/*
 * Creates an account with the stored credentials, the sign-up names and the captcha answer, then
 * either routes to the account-added destination or shows an error.
 */
package app.recaptcha

import app.account2.CreateAccountResult
import com.dropbox.app.hellosign.R.string as Strings
import auth.login.navigation.LoginState
import com.dropbox.common.auth.login.recaptcha.RecaptchaFragment

suspend fun signUpAction(
  viewModel: RecaptchaViewModel,
  credentials: RecaptchaFragment.RecaptchaState,
  signUpData: RecaptchaFragment.SignUpInformation,
  recaptchaResponse: String,
) {
  with(viewModel) {
    val result = recaptchaInteractor.createAccount(
      email = credentials.username,
      password = credentials.password,
      firstName = signUpData.firstName,
      lastName = signUpData.lastName,
      acceptTos = signUpData.shouldSendDirectMarketing,
      challengeResponse = recaptchaResponse,
    )

    // Every non-success result, including an existing account, shows the same unknown error
    // message.
    when (result) {
      is CreateAccountResult.Error, is CreateAccountResult.RequiresRecaptcha, is CreateAccountResult.AccountAlreadyExists ->
        showErrorRes(Strings.auth_error_unknown)
      is CreateAccountResult.Success -> applyState {
        // Passes true here, where the login action passes false.
        withoutContent().copy(destination = LoginState.AccountSuccessfullyAdded(result.userId, true))
      }
    }
  }
}
