/*
 * Validates the redirect URL Apple returns before passing its code to AppleLoginApi. It reads the
 * code, host_nonce and state query parameters and checks them in a fixed order.
 */
package auth.signinwithapple

import android.net.Uri
import auth2.AuthResult
import com.dropbox.base.http.Oauth2AccessToken
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope

@SingleIn(AppScope::class)
class RealAppleRedirectLogin(
    private val appleLoginApi: AppleLoginApi,
) : AppleRedirectLogin {
    override suspend fun loginWithApple(
        url: String,
        hostNonce: String?,
        redirectUrl: String?,
    ): AuthResult<Oauth2AccessToken, SignInWithAppleError> {
        val uri = Uri.parse(url)
        val code = uri.getQueryParameter("code")
        val serverHostNonce = uri.getQueryParameter("host_nonce")
        val serverState = uri.getQueryParameter("state")

        // The first failing check decides the error. A URL without code is a ClientError even if
        // state is also missing, and a URL with code and state but an empty stored redirect URL
        // gives Timeout.
        return when {
            code == null -> AuthResult.Error(SignInWithAppleError.ClientError)
            serverState == null -> AuthResult.Error(SignInWithAppleError.ServerError)
            redirectUrl.isNullOrEmpty() || hostNonce.isNullOrEmpty() -> AuthResult.Error(SignInWithAppleError.Timeout)
            // Reached only when hostNonce is non-empty, so a URL without host_nonce (null) always
            // gives NetworkError here.
            serverHostNonce != hostNonce -> AuthResult.Error(SignInWithAppleError.NetworkError)
            else -> appleLoginApi.loginWithApple(code, redirectUrl, serverState)
        }
    }
}
