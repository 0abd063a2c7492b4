/*
 * Adapts LoginClient's two login calls onto LoginDataSource.logIn. Each call runs on the IO
 * dispatcher combined with a context element for this instance. loginWithPassword forwards a
 * captcha token and no credential. loginWithSource forwards no captcha and turns an optional
 * CheckpointTokenHolder into a ThirdPartyCredential.
 */
package auth.login

import app.coroutines.DispatcherSet
import app.scope.AppScope
import auth2.AuthResult
import com.dropbox.base.http.Oauth2AccessToken
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.coroutines.context.contextElementFor
import kotlinx.coroutines.withContext

@SingleIn(AppScope::class)
class RealLoginRepository(
    private val loginDataSource: LoginDataSource,
    dispatchers: DispatcherSet
) : LoginClient {

    /**
     * This coroutine context is built once at construction and reused by both methods in
     * withContext.
     */
    private val scope = dispatchers.io + contextElementFor(this)

    override suspend fun loginWithPassword(
        username: String,
        password: String,
        integrityToken: String?,
        deviceUid: String?,
        captchaToken: String?
    ): AuthResult<Oauth2AccessToken, LoginOutcome> = withContext(scope) {
        loginDataSource.logIn(
            username = username,
            password = password,
            deviceId = deviceUid,
            captchaToken = captchaToken,
            integrityToken = integrityToken
        )
    }

    override suspend fun loginWithSource(
        username: String,
        password: String,
        integrityToken: String?,
        deviceUid: String?,
        checkpointTokenHolder: CheckpointTokenHolder?
    ): AuthResult<Oauth2AccessToken, LoginOutcome> = withContext(scope){
         // A null holder gives a null credential, which makes this a plain username and password
         // login.
         val credential = checkpointTokenHolder?.toAuthToken()
         loginDataSource.logIn(
            username = username,
            password = password,
            deviceId = deviceUid,
            integrityToken = integrityToken,
            credential = credential
        )
    }
}
