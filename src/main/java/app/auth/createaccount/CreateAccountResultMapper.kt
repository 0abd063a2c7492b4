/*
 * Converts the API's CreateAccountResult into the app's AuthResult by branching on its tag. A
 * success yields the user id as text plus a wrapped token, a captcha request yields an Error, and
 * any other tag yields an UnknownFailure.
 */
package app.auth.createaccount

import auth2.AuthResult
import com.dropbox.base.http.Oauth2AccessToken

object CreateAccountResultMapper {

  fun map(
    result: app.auth7.CreateAccountResult,
    username: String
  ): AuthResult<Oauth2AccessToken, CreateAccountResult> {
    return when (result.tag) {
      app.auth7.CreateAccountResult.Tag.SUCCESS -> {
        val accountId = result.success.userId
        val newAuthToken = result.success.accessToken
        AuthResult.Success(
          accountId.toString(),
          Oauth2AccessToken(newAuthToken),
        )
      }
      // The Error wraps Success, putting the submitted username in it and the funcaptcha public
      // key in its password slot.
      app.auth7.CreateAccountResult.Tag.REQUIRES_CAPTCHA -> {
        AuthResult.Error(
          error = CreateAccountResult.Success(
            username = username,
            password = result.requiresCaptcha.funcaptchaPublicKey
          )
        )
      }
      else -> {
        "Unsupported result type: 1".format(result.tag)
        AuthResult.Error(error = CreateAccountResult.UnknownFailure())
      }
    }
  }
}
