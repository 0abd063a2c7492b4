package app.di.factories

import android.content.Intent
import app.coroutines.DispatcherSet
import auth2.AuthResult
import com.dropbox.base.http.Oauth2AccessToken
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import app.coroutines.context.contextElementFor
import kotlinx.coroutines.withContext
import app.scope.AppScope

/**
 * Real implementation of [GoogleLoginRemoteSource].
 *
 * Coordinates Google sign-in, account retrieval, and server-side sign-in via
 * [GoogleLoginDataSource].
 */
@SingleIn(AppScope::class)
class RealGoogleRepository(
    private val googleSignInClient: GoogleClientProvider,
    private val googleSignInHelper: GoogleSignInAccountSource,
    private val googleDataSource: GoogleLoginDataSource,
    private val googleLogger: GoogleLoginView,
    dispatchers: DispatcherSet,
) : GoogleLoginRemoteSource {

    /**
     * Both suspend functions run their work on the IO dispatcher, with a context element for this
     * repository added.
     */
    private val coroutineScope = dispatchers.io + contextElementFor(this)

    /**
     * @return an [AuthResult.Error] if there's an error before submission to backend
     */
    override suspend fun parseSignInResult(responseData: Intent?): AuthResult<Oauth2AccessToken, GoogleLoginResult> =
        withContext(coroutineScope) {
            val accountTask: Task<GoogleSignInAccount> =
                googleSignInHelper.getSignInAccount(responseData)
            // Called before the task result is read, so the start is logged on every outcome,
            // including errors and a null result.
            googleLogger.trackSignInInitiated()
            try {
                // A null account ends with Error(Idle) and no backend call; a failed task is
                // rethrown here as ApiException and caught below.
                val result = accountTask.getResult(ApiException::class.java) ?: return@withContext AuthResult.Error(GoogleLoginResult.Idle)
                googleDataSource.signInWithGoogle(result)
            } catch (exception: ApiException) {
                val error = exception.statusCode
                // Any other status code becomes a Failure carrying the exception.
                when (error) {
                    // Status code mapped to a cancelled sign-in.
                    12501 -> AuthResult.Error(GoogleLoginResult.Cancelled)
                    else -> AuthResult.Error(GoogleLoginResult.Failure(exception, null))
                }
            }
        }.also { result ->
            when (result) {
                is AuthResult.Error -> {
                    // The also block runs after withContext returns, on the caller's context, so
                    // every result from either path is reported to googleLogger.
                    googleLogger.trackSignInFailed(result.error)
                }

                is AuthResult.Success -> {
                    googleLogger.trackSignInSucceeded(result.userId)
                }
            }
        }

    /**
     * @return an [AuthResult.Error] if there's an error from server/backend sign-in call
     */
    override suspend fun loginRemote(
        encryptedGoogleData: String,
        shouldSendDirectMarketing: Boolean
    ): AuthResult<Oauth2AccessToken, GoogleLoginFailure> =
        withContext(coroutineScope) {
            // Logged before the backend call starts, not after it returns.
            googleLogger.trackSignUpInitiated()
            val request = GoogleSignUpHolder(encryptedGoogleData, shouldSendDirectMarketing)
            googleDataSource.signUpWithGoogle(request)
        }.also { result ->
            when (result) {
                is AuthResult.Error -> {
                    googleLogger.trackSignUpFailed(result.error)
                }

                is AuthResult.Success -> {
                    googleLogger.trackSignUpSucceeded(result.userId)
                }
            }
        }

    override fun createIntent(): Intent {
        // Only the sign-in intent is returned; the sign-out task is dropped.
        return with(googleSignInClient.signInClient) {
            signOut()
            signInIntent
        }
    }
}
