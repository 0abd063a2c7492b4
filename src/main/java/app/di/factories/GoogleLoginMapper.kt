/*
 * Turns a LoginResult from the auth API into an AuthResult. Only the SUCCESS tag becomes Success,
 * with the numeric user id turned into a string and the token wrapped in Oauth2AccessToken. Each
 * checkpoint tag becomes an Error carrying the matching GoogleLoginResult, and any other tag
 * becomes Unknown.
 */
package app.di.factories

import app.auth7.AccessInfoWrapper
import app.auth7.LoginResult
import app.twofactor.toDeliveryMode
import auth2.AuthResult
import com.dropbox.base.http.Oauth2AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/**
 * Maps remote API results to domain-level [GoogleLoginResult]
 */
object GoogleLoginMapper {
    /**
     * Reads only the value accessor that matches result.tag, so each branch touches one payload;
     * the account is used only for REQUIRES_SIGNUP, where its photoUrl becomes the avatar. For
     * example, tag REQUIRES_PASSWORD yields Error(RequiresPassword(token, ttl, email)).
     */
    fun mapLoginResult(
            result: LoginResult,
            account: GoogleSignInAccount,
    ): AuthResult<Oauth2AccessToken, GoogleLoginResult> = when (result.tag) {
        LoginResult.Tag.SUCCESS -> AuthResult.Success(
                userId = result.successValue.userId.toString(),
                accessToken = Oauth2AccessToken(result.successValue.accessToken),
        )
        // The delivery mode goes through toDeliveryMode to become a VerificationChannel, and the
        // checkpoint TTL is passed on as tokenExpirationTime.
        LoginResult.Tag.REQUIRES_TWOFACTOR -> AuthResult.Error(
                error = GoogleLoginResult.RequiresTwoFactor(
                        checkpointToken = result.requiresTwofactorValue.checkpointToken,
                        tokenExpirationTime = result.requiresTwofactorValue.checkpointTokenTtl,
                        description = result.requiresTwofactorValue.twofactorDesc,
                        deliveryMode = toDeliveryMode(result.requiresTwofactorValue.deliveryMode),
                ),
        )
        LoginResult.Tag.REQUIRES_SIGNUP -> AuthResult.Error(
                error = GoogleLoginResult.RequiresSignUp(
                        email = result.requiresSignupValue.email,
                        displayName = result.requiresSignupValue.displayName,
                        avatarUrl = account.photoUrl,
                        encryptedGoogleData = result.requiresSignupValue.encryptedThirdPartyData,
                ),
        )
        LoginResult.Tag.REQUIRES_PASSWORD -> AuthResult.Error(
                error = GoogleLoginResult.RequiresPassword(
                        checkpointToken = result.requiresPasswordValue.checkpointToken,
                        checkpointTokenTtl = result.requiresPasswordValue.checkpointTokenTtl,
                        email = result.requiresPasswordValue.email,
                ),
        )
        else -> {
            // The formatted message is not used further
            "Unsupported result type: 1".format(result.tag)
            AuthResult.Error(
                    error = GoogleLoginResult.Unknown(),
            )
        }
    }

    /**
     * Builds the same Success shape as the SUCCESS branch, but from an AccessInfoWrapper's
     * accessInfo instead of a LoginResult.
     */
    fun AccessInfoWrapper.toAccessResult(): AuthResult.Success<Oauth2AccessToken> {
        return AuthResult.Success(
                userId = accessInfo.userId.toString(),
                accessToken = Oauth2AccessToken(accessInfo.accessToken),
        )
    }
}
