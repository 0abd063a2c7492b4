/*
 * Declares the two password sign-in requests. Each is a suspending call whose AuthResult is typed
 * on an Oauth2AccessToken and a LoginOutcome.
 */
package auth.login

import app.auth7.ThirdPartyCredential
import auth2.AuthResult
import com.dropbox.base.http.Oauth2AccessToken

/**
 * The password login requests; implemented by [RealLoginRepository].
 */
interface LoginClient {
    /**
     * The only request that takes a captcha token; every nullable argument may be passed as null.
     */
    suspend fun loginWithPassword(
        username: String,
        password: String,
        integrityToken: String?,
        deviceUid: String?,
        captchaToken: String?
    ): AuthResult<Oauth2AccessToken, LoginOutcome>

    /**
     * Takes the same credentials as loginWithPassword, but carries a CheckpointTokenHolder in
     * place of the captcha token.
     */
    suspend fun loginWithSource(
        username: String,
        password: String,
        integrityToken: String?,
        deviceUid: String?,
        checkpointTokenHolder: CheckpointTokenHolder?
    ): AuthResult<Oauth2AccessToken, LoginOutcome>
}
