package auth.signinwithapple

import android.net.Uri
import app.coroutines.DispatcherSet
import app.hosts.Hosts
import app.scope.AppScope
import auth.prefs.AppleSignInStore
import auth2.AuthResult
import com.dropbox.base.http.Oauth2AccessToken
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.coroutines.context.contextElementFor as coroutineContextFor
import kotlinx.coroutines.withContext

@SingleIn(AppScope::class)
class RealSignInWithAppleRepository
constructor(
    private val authAppleStorageHelper: AppleSignInStore,
    private val hosts: Hosts,
    private val appleLoginDataSource: AppleRedirectLogin,
    private val signInWithAppleHelper: SignInWithAppleHelper,
    private val siaRedirectUrlScheme: String,
    dispatchers: DispatcherSet
) : SignInWithAppleRepository {
    // The exchange runs on the io dispatcher combined with this object's coroutine context.
    private val coroutineScope = dispatchers.io + coroutineContextFor(this)

    /**
     * Exchanges the Apple OAuth code, together with the stored nonce and verifier code, for an
     * access token.
     */
    override suspend fun logInWithApple(
        code: String
    ): AuthResult<Oauth2AccessToken, SignInWithAppleError> {
        val result =
                withContext(coroutineScope) {
                    // These are whatever the latest getSignInUrl call stored, so a code from an
                    // older URL is sent with the newer nonce and verifier.
                    appleLoginDataSource.loginWithApple(
                            code,
                            authAppleStorageHelper.nonce,
                            authAppleStorageHelper.verifierCode
                    )
                }
        // The nonce is cleared only after a successful exchange; the verifier code is never
        // cleared here.
        if (result is AuthResult.Success) {
            authAppleStorageHelper.nonce = null
        }
        return result
    }

    /**
     * Returns the url to start Apple SIA login.
     *
     * The nonce and verifier code are saved into storage and sent with the url; after login the
     * web page redirects to [siaRedirectUrlScheme]://login.
     */
    private val openAuthorizationUrl: String
        get() {
            // Generates a nonce and a verifier code, each Apple Sign-In url has a new token.
            val nonce = signInWithAppleHelper.getHostNonce()
            // Every read of this property creates a fresh pair and overwrites the stored one.
            val verifierCode = signInWithAppleHelper.getState()
            // Only the challenge goes into the URL; the verifier stays on the device until the
            // code exchange.
            val pkceChallenge = signInWithAppleHelper.buildPkceChallenge(verifierCode)

            // Save the nonce and verifier code to read them back when logging in
            authAppleStorageHelper.nonce = nonce
            // Stored before the URL is returned, so the values exist before the redirect can
            // arrive.
            authAppleStorageHelper.verifierCode = verifierCode

            return Uri.parse(Hosts.url(hosts.webServer)).buildUpon()
                    .appendPath("profile_services")
                    .appendPath("redirect_to_identity_provider")
                    .appendQueryParameter("action", "login_user")
                    .appendQueryParameter("cont", siaRedirectUrlScheme + "://login")
                    .appendQueryParameter("is_desktop", "false")
                    .appendQueryParameter("is_android", "true")
                    .appendQueryParameter("is_popup", "false")
                    .appendQueryParameter("pair_user", "false")
                    .appendQueryParameter("referrer", "login_form")
                    .appendQueryParameter("service", "13")
                    .appendQueryParameter("host_nonce", nonce)
                    .appendQueryParameter("pkce_challenge", pkceChallenge)
                    .build()
                    .toString()
        }

    /** Returns the URL to initiate Sign in with Apple */
    override fun getSignInUrl(): String = openAuthorizationUrl
}
