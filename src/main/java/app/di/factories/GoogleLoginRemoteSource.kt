/*
 * Builds the sign-in Intent, parses its possibly null returned Intent into a login result, and
 * logs in remotely from encrypted Google data.
 */
package app.di.factories

import android.content.Intent
import auth2.AuthResult
import com.dropbox.base.http.Oauth2AccessToken

interface GoogleLoginRemoteSource {
    suspend fun loginRemote(
            encryptedGoogleData: String,
            shouldSendDirectMarketing: Boolean,
    ): AuthResult<Oauth2AccessToken, GoogleLoginFailure>

    suspend fun parseSignInResult(result: Intent?): AuthResult<Oauth2AccessToken, GoogleLoginResult>
    fun createIntent(): Intent
}
