/*
 * Turns the login service's result for a username and password into the navigation state the login
 * flow shows next, with one state for each kind of result.
 */
package app.login

import auth.login.LoginResult
import auth.login.LoginService
import auth.login.navigation.LoginState
import com.dropbox.common.auth.login.wiring.Source

/**
 * Username & password-specific implementation of [LoginDelegate].
 */
class UsernamePasswordLoginDelegate(
    private val loginInteractor: LoginService,
) : LoginDelegate {
    override suspend fun login(
        username: String,
        password: String,
        source: Source,
    ): LoginState {
        val result = loginInteractor.login(
            username = username,
            password = password,
            source = source,
        )

        // A success always becomes an added account with the second argument fixed to false; a
        // failure passes only its code on as the dialog message.
        return when (result) {
            is LoginResult.Success -> LoginState.AccountSuccessfullyAdded(
                userId = result.userId,
                false,
            )

            is LoginResult.TwoFactorRequired -> with(result) {
                // The two-factor state copies the checkpoint token, its expiry, the description
                // and the delivery mode unchanged.
                LoginState.RequireTwoFactor(
                    checkpointToken = checkpointToken,
                    tokenExpirationTime = tokenExpirationTime,
                    description = description,
                    deliveryMode = deliveryMode,
                )
            }

            // The result carries its own credentials; the parameters are shadowed here
            is LoginResult.CaptchaRequired -> with(result) {
                // Inside with(result), this.username and this.password are the result's values, so
                // the captcha state keeps what the service returned; sign-up information is always
                // null.
                LoginState.RequireRecaptcha(
                    username = this.username,
                    password = this.password,
                    recaptchaSiteKey = recaptchaSiteKey,
                    signUpInformation = null,
                )
            }

            is LoginResult.Failure -> LoginState.ShowDialog(
                message = result.code,
            )
        }
    }
}
