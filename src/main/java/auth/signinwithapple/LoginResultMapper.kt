/*
 * Translates a server login result into an AuthResult by switching on its tag. Only the success
 * tag yields a token; every other tag becomes a SignInWithAppleError. For the two-factor and
 * password tags, the checkpoint token, its TTL and the other details are passed through so callers
 * can continue the flow.
 */
package auth.signinwithapple

import app.auth7.LoginResult
import app.auth7.LoginResult.Tag.REQUIRES_PASSWORD as REQUIRES_PASSWORD_ON_FIRST_LINK
import app.auth7.LoginResult.Tag.REQUIRES_SIGNUP
import app.auth7.LoginResult.Tag.REQUIRES_TWOFACTOR
import app.auth7.LoginResult.Tag.SUCCESS
import app.twofactor.toDeliveryMode
import auth2.AuthResult
import com.dropbox.base.http.Oauth2AccessToken

internal object LoginResultMapper {
    fun mapToLoginResult(tokenResponse: LoginResult): AuthResult<Oauth2AccessToken, SignInWithAppleError> =
        when (tokenResponse.tag) {
            // The numeric user id is turned into a string, and the raw access token string is
            // wrapped in Oauth2AccessToken.
            SUCCESS ->
                AuthResult.Success(
                    tokenResponse.successValue.userId.toString(),
                    Oauth2AccessToken(tokenResponse.successValue.accessToken),
                )

            // The checkpoint TTL becomes tokenExpirationTime, and the server's delivery mode is
            // converted with toDeliveryMode.
            REQUIRES_TWOFACTOR ->
                AuthResult.Error(
                    SignInWithAppleError.DeliveryRequired(
                        checkpointToken = tokenResponse.requiresTwofactorValue.checkpointToken,
                        tokenExpirationTime = tokenResponse.requiresTwofactorValue.checkpointTokenTtl,
                        description = tokenResponse.requiresTwofactorValue.twofactorDesc,
                        deliveryMode = toDeliveryMode(tokenResponse.requiresTwofactorValue.deliveryMode),
                    ),
                )

            // A signup requirement carries no payload, only the NoAppleAccount marker.
            REQUIRES_SIGNUP ->
                AuthResult.Error(SignInWithAppleError.NoAppleAccount)

            // This is REQUIRES_PASSWORD under an import alias; its TTL maps to expiringTime, next
            // to the email and checkpoint token.
            REQUIRES_PASSWORD_ON_FIRST_LINK ->
                AuthResult.Error(
                    SignInWithAppleError.ExpiringToken(
                        expiringTime = tokenResponse.requiresPasswordValue.checkpointTokenTtl,
                        email = tokenResponse.requiresPasswordValue.email,
                        checkpointToken = tokenResponse.requiresPasswordValue.checkpointToken,
                    ),
                )

            else ->
                AuthResult.Error(
                    SignInWithAppleError.UnknownError("Unsupported result type: %s".format(tokenResponse.tag)),
                )
        }
}
