/*
 * Converts a LoginResult2 response into the AuthResult that LoginDataSource returns, with the
 * response tag choosing the branch. On success it builds an Oauth2AccessToken and a user id
 * string. The captcha and two-factor cases become LoginOutcome errors with their fields copied,
 * and any other tag becomes LoginOutcome.Unknown.
 */
package auth.login

import app.auth7.LoginResult2
import app.twofactor.toDeliveryMode
import auth2.AuthResult
import com.dropbox.base.http.Oauth2AccessToken

/**
 * username is read only in the captcha branch, where it is stored in RequiresCaptcha.
 */
fun toLoginResult(loginResult: LoginResult2, username: String): AuthResult<Oauth2AccessToken, LoginOutcome> {
    // Assigned exactly once in the when below; the compiler rejects any branch that leaves it
    // unset.
    val result: AuthResult<Oauth2AccessToken, LoginOutcome>
    when (loginResult.tag) {
        LoginResult2.LoginResultTag.SUCCESS -> {
            val userIdString = loginResult.successValue.userId.toString()
            val accessToken = Oauth2AccessToken(loginResult.successValue.accessToken)
            result = AuthResult.Success(userIdString, accessToken)
        }
        LoginResult2.LoginResultTag.REQUIRES_CAPTCHA -> {
            result = AuthResult.Error(LoginOutcome.RequiresCaptcha(username, loginResult.requiresCaptchaValue.funcaptchaPublicKey))
        }
        LoginResult2.LoginResultTag.REQUIRES_TWO_FACTOR -> {
            // Converts the response's delivery mode into a VerificationChannel before the outcome
            // is built.
            val verificationChannel = toDeliveryMode(loginResult.requiresTwoFactorValue.deliveryMode)

            // The checkpoint token TTL is passed through unchanged as tokenExpirationTime.
            result = AuthResult.Error(LoginOutcome.RequiresTwoFactor(
                    checkpointToken = loginResult.requiresTwoFactorValue.checkpointToken,
                    tokenExpirationTime = loginResult.requiresTwoFactorValue.checkpointTokenTtl,
                    description = loginResult.requiresTwoFactorValue.twofactorDesc,
                    deliveryMode = verificationChannel
            ))
        }

        else -> {
            // The message is built but not used
            "Unsupported result type: 1".format(loginResult.tag)
            // An unrecognized tag gives an empty Unknown outcome rather than an exception.
            result = AuthResult.Error(LoginOutcome.Unknown())
        }

    }


    return result
}
