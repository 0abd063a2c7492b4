package auth.signinwithapple

import app.auth7.TokenResponse
import app.auth7.TokenResponse.ResultType.REQUIRES_PASSWORD_ON_FIRST_LINK
import app.auth7.TokenResponse.ResultType.REQUIRES_SIGNUP
import app.auth7.TokenResponse.ResultType.REQUIRES_TWOFACTOR
import app.auth7.TokenResponse.ResultType.SUCCESS
import app.twofactor.DeliveryModeMapper
import auth2.AuthResult
import com.dropbox.base.http.Oauth2AccessToken

internal object LoginResultMapper {
    /**
     * Maps each server result type to a success or a typed error; an unlisted type becomes
     * UnknownError instead of throwing.
     */
    fun mapToLoginResult(tokenResponse: TokenResponse): AuthResult<Oauth2AccessToken, SignInWithAppleError> =
        when (tokenResponse.resultType) {
            // userId is converted with toString() for AuthResult.Success.
            SUCCESS ->
                AuthResult.Success(
                    tokenResponse.successValue.userId.toString(),
                    Oauth2AccessToken(tokenResponse.successValue.oauth2AccessToken),
                )

            // Two-factor is returned as an error carrying the checkpoint token, expiry and
            // delivery mode needed to continue.
            REQUIRES_TWOFACTOR ->
                AuthResult.Error(
                    SignInWithAppleError.DeliveryRequired(
                        checkpointToken = tokenResponse.requiresTwofactorValue.checkpointToken,
                        tokenExpirationTime = tokenResponse.requiresTwofactorValue.tokenExpirationTime,
                        description = tokenResponse.requiresTwofactorValue.twofactorDesc,
                        deliveryMode = DeliveryModeMapper.toDeliveryMode(tokenResponse.requiresTwofactorValue.twofactorDeliveryMode),
                    ),
                )

            REQUIRES_SIGNUP ->
                AuthResult.Error(SignInWithAppleError.NoAppleAccount)

            // A first link that needs a password keeps the email and checkpoint token for the
            // password step.
            REQUIRES_PASSWORD_ON_FIRST_LINK ->
                AuthResult.Error(
                    SignInWithAppleError.ExpiringToken(
                        expiringTime = tokenResponse.requiresPasswordOnFirstLinkValue.tokenExpirationTime,
                        email = tokenResponse.requiresPasswordOnFirstLinkValue.email,
                        checkpointToken = tokenResponse.requiresPasswordOnFirstLinkValue.checkpointToken,
                    ),
                )

            else ->
                AuthResult.Error(
                    SignInWithAppleError.UnknownError("Unsupported result type: 1".format(tokenResponse.resultType)),
                )
        }
}
