/*
 * Drives the One Tap flow after Google's sign-in screen. It reads the credential from the result
 * intent, sends the ID token through the data source, and converts the server's result type into a
 * GoogleOneTapResult. Only a SUCCESS result changes local state, by authenticating and adding the
 * account. Every other type maps to a checkpoint, a terms step, an SSO prompt or an error for the
 * UI to handle. The whole mapping runs on Dispatchers.IO.
 */
package auth.googleonetap

import app.scope.AppScope
import build.BuildInfo
import android.content.Context
import android.content.Intent
import account.maker.Account2
import account.maker.AccountDataSource
import account.maker.AccountResult
import app.auth7.AuthSessionArg
import app.auth7.DeliveryMethod
import app.auth7.OneTapResult
import auth2.VerificationChannel
import com.dropbox.base.http.Oauth2AccessToken
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.common.api.ApiException
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import di.EmmHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Registers or signs in with a Google One Tap ID token and adds the resulting account.
 */
@SingleIn(clazz = AppScope::class)
class RealGoogleOneTapInteractor(
    private val accountMakerInteractor: AccountDataSource<out Account2>,
    private val emmHelper: EmmHelper,
    private val oneTapDataSource: OneTapDataSource,
    googleServerClientId: String,
    val applicationContext: Context,
    private val buildInfo: BuildInfo,
    private val googleOneTapLogger: GoogleOneTapLogger,
) : GoogleOneTapInteractor {

    /**
     * Built on first use from the application context and reused afterwards, so the Identity
     * sign-in client is created only when a credential is actually read.
     */
    private val lazyOneTapClient = lazy {
        val context = applicationContext
        com.google.android.gms.auth.api.identity.Identity.getSignInClient(context)
    }

    /**
     * An ApiException thrown while reading the intent becomes null, which keeps the interface's
     * null-for-no-credential contract.
     */
    override fun getSignInCredential(intent: Intent?): SignInCredential? =
        try {
            lazyOneTapClient.value.getSignInCredentialFromIntent(intent)
        } catch (e: ApiException) {
            null
        }

    /**
     * Authentication runs before Success is built, so Success means the account has been added and
     * carries the added account's user id; authenticate failures propagate.
     */
    private suspend fun addAccount(sessionArg: AuthSessionArg): GoogleOneTapResult {
        // The server's user id is passed as a string; the EMM session id falls back to empty when
        // none is present.
        val uid = sessionArg.userId.toString()
        val added = accountMakerInteractor.authenticate(
            uid,
            Oauth2AccessToken(sessionArg.oauth2AccessToken),
            emmHelper.getSessionId().orEmpty()
        ) as AccountResult.AccountSuccess
        return GoogleOneTapResult.Success(added.appAccount.userId)
    }

    override suspend fun registerOrSignIn(
        idToken: String,
        isSignup: Boolean
    ): GoogleOneTapResult = withContext(Dispatchers.IO) {
        // A null from the data source means the request threw; that failure was already logged
        // there, so only the fixed DbxError tag is returned.
        val loginResult = oneTapDataSource.registerOrSignInWith1tap(idToken, isSignup)
            ?: return@withContext GoogleOneTapResult.Error("DbxError")
        return@withContext when (loginResult.resultType) {
            OneTapResult.ResultType.SUCCESS -> addAccount(loginResult.successValue)
            OneTapResult.ResultType.SSO_REQUIRED -> {
                // A missing profile or email yields an empty email in RequiresSso.
                val email = loginResult.ssoRequiredValue.profile?.email ?: ""
                GoogleOneTapResult.RequiresSso(email)
            }
            OneTapResult.ResultType.REQUIRES_PASSWORD -> {
                val requiresPassword = loginResult.requiresPasswordValue.requiresPassword
                GoogleOneTapResult.RequiresPassword(
                    checkpointToken = requiresPassword.checkpointToken,
                    tokenExpirationTime = requiresPassword.checkpointTokenTtl,
                    email = requiresPassword.email
                )
            }
            OneTapResult.ResultType.TOS_REQUIRED -> {
                // TOS_REQUIRED becomes SignUp carrying the original ID token, so the caller still
                // has it after the terms step.
                GoogleOneTapResult.SignUp(loginResult.tosRequiredValue, idToken)
            }
            OneTapResult.ResultType.REQUIRES_TWOFACTOR -> {
                val twoFactor = loginResult.requiresTwofactorValue.requiresTwofactor
                // Maps the server delivery method onto the app's VerificationChannel, e.g. EMAIL
                // stays EMAIL; a null type falls into OTHER.
                val deliveryMode = when (twoFactor.deliveryMode.type) {
                    DeliveryMethod.Type2.SMS -> VerificationChannel.SMS
                    DeliveryMethod.Type2.EMAIL -> VerificationChannel.EMAIL
                    DeliveryMethod.Type2.OFFLINE -> VerificationChannel.OFFLINE
                    DeliveryMethod.Type2.OTHER, null -> VerificationChannel.OTHER
                }
                GoogleOneTapResult.RequiresTwoFactor(
                    checkpointToken = twoFactor.checkpointToken,
                    tokenExpirationTime = twoFactor.checkpointTokenTtl,
                    description = twoFactor.twofactorDesc,
                    deliveryMode = deliveryMode
                )
            }
            // Result types with no flow here become Error tagged with the enum name, e.g.
            // GOOGLE_LOGIN_NOT_ALLOWED gives Error("GOOGLE_LOGIN_NOT_ALLOWED").
            OneTapResult.ResultType.ENABLE_TWOFACTOR_REQUIRED, null -> {
                GoogleOneTapResult.Error(loginResult.resultType.name)
            }
            OneTapResult.ResultType.GOOGLE_LOGIN_NOT_ALLOWED -> {
                GoogleOneTapResult.Error(loginResult.resultType.name)
            }
            OneTapResult.ResultType.OTHER -> {
                GoogleOneTapResult.Error(loginResult.resultType.name)
            }
        }
    }

}
