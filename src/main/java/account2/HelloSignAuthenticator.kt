package account2

import app.scope.AppScope
import analytics.events.EventTracker
import analytics4.AdjustTracker
import app.api.client.TokenMapper
import app.auth4.AuthErrorType
import app.auth4.AuthRepository
import app.auth4.AuthResult
import app.auth4.AuthService
import app.auth4.LoginMethod
import app.coroutines.DispatcherSet
import app.login.analytics.LoginErrorEvent
import app.login.analytics.LoginErrorType
import app.login.analytics.LoginSuccessEvent
import app.model.HSOAuthToken
import app.model.UserState
import app.timer.PeriodicTaskScheduler
import com.dropbox.hellosign.api.api.model.DropboxAuthToken
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.coroutines.context.contextElementFor
import userleap.AuthEvent
import kotlinx.coroutines.withContext
import redaction.Redactor
import app.actions2.SignatureActions

/**
 * This class handles the core login logic for HelloSign and
 * delegates the implementation to various services.
 *
 * Once successfully logged in, it saves the user to storage
 * Once a user is logged out, it clears storage and the cached HelloSign data
 */
@SingleIn(AppScope::class)
class HelloSignAuthenticator(
    private val accountRepository: AuthRepository,
    private val authedUserProvider: SignatureActions,
    private val analyticsLogger: EventTracker,
    private val userLeapManager: PeriodicTaskScheduler,
    private val adjustManager: AdjustTracker,
    private val dbxClientRetriever: TokenMapper,
    dispatchers: DispatcherSet,
) : AuthService {

    // Context all authentication work runs in; it carries no Job of its own
    private val workContext = contextElementFor(this) + dispatchers.io

    /**
     * Log error analytics for HelloSign error events
     */
    private fun logAuthEvent(loginMethod: LoginMethod, errorType: LoginErrorType) {
        LoginErrorEvent().apply {
            this.setLoginType(loginMethod.toAnalyticsAuthType())
            this.setLoginErrorType(errorType)
        }.logTo(analyticsLogger)
    }

    /**
     * Turns the HelloSign user state into an auth result:
     * - An authorized user is saved to storage and the successful login is logged
     * - Any other state is logged as a login error and mapped to the matching result
     */
    private suspend fun processVerifiedHelloSignUser(userState: UserState, loginMethod: LoginMethod, token: DropboxAuthToken? = null): AuthResult {
        // As an expression this when must cover every UserState, so a new state fails to compile
        // until it gets a branch here.
        val nextAction = when (userState) {
            is UserState.LoggedInUser -> {
                trySaveAuthorizedUserToStorage(
                    userState
                ).also {
                    // Runs whatever the save returned, so these events are logged even when the
                    // result is COULD_NOT_SAVE_TO_STORAGE.
                    LoginSuccessEvent().apply {
                        this.setLoginType(loginMethod.toAnalyticsAuthType())
                    }.logTo(analyticsLogger)

                    // Only SIGN_UP counts as a registration; every other method, TOKEN_REFRESH
                    // included, counts as a sign-in.
                    if (loginMethod == LoginMethod.SIGN_UP) {
                        userLeapManager.scheduleTask(AuthEvent.SIGNED_UP)
                        adjustManager.trackRegistration()
                    } else {
                        userLeapManager.scheduleTask(AuthEvent.SIGNED_IN)
                        adjustManager.trackSignIn()
                    }
                }
            }

            is UserState.UnauthorizedUser -> {
                LoginErrorEvent().apply {
                    this.setLoginType(loginMethod.toAnalyticsAuthType())
                    this.setLoginErrorType(LoginErrorType.SERVER_ERROR)
                    // Only the logged copy is redacted, and a null message is logged as an empty
                    // string.
                    this.setErrorMessage(Redactor.redact(userState.errorMessage.orEmpty()))
                }.logTo(analyticsLogger)

                // The caller gets the unredacted message, which may be null.
                AuthResult.Error(AuthErrorType.SERVER_ERROR, userState.errorMessage)
            }

            is UserState.Loading -> {
                logAuthEvent(loginMethod, LoginErrorType.HIPAA)
                AuthResult.Error(AuthErrorType.HIPAA_USER, null)
            }

            is UserState.Expired -> {
                logAuthEvent(loginMethod, LoginErrorType.HS_ACCOUNT_INCOMPLETE)
                AuthResult.Error(AuthErrorType.HS_ACCOUNT_INCOMPLETE, null)
            }

            is UserState.Anonymous -> {
                logAuthEvent(loginMethod, LoginErrorType.UNLINKED_DROPBOX_ACCOUNT)
                // Throws when no token was passed, as from signInWithProvider; that caller's catch
                // turns it into an UNKNOWN error.
                AuthResult.NoHelloSignAccountLinkedWithDropboxAccount(requireNotNull(token))
            }
        }

        return nextAction
    }

    /**
     * Save the retrieved user from the HelloSign server into storage
     */
    private suspend fun trySaveAuthorizedUserToStorage(user: UserState.LoggedInUser): AuthResult {
        // The returned flag alone decides between success and a storage error.
        val isSaved = accountRepository.isAccountLinked(user)
        return if (isSaved) {
            AuthResult.Success(user)
        } else {
            AuthResult.Error(AuthErrorType.COULD_NOT_SAVE_TO_STORAGE, null)
        }
    }

    /**
     * Log out a user and clear the retrieved HS data from the app
     */
    override suspend fun logout() {
        // If signOut throws, the cache is not cleared.
        accountRepository.signOut()
        authedUserProvider.clearCache()
    }

    /**
     * Returns an empty state if no user is stored
     * Returns an empty state and logs out if the stored user is no longer authorized
     * Returns an error state if any exception is thrown
     * Returns a success state with the stored user otherwise, saving it again first
     */
    override suspend fun loadAccount() = withContext(workContext) {
        // This runs outside the try, so an exception from getUser reaches the caller instead of
        // becoming an UNKNOWN error.
        val makeUserRequest = accountRepository.getUser() ?: return@withContext AuthResult.Empty
        try {
            // Only UnauthorizedUser drops the stored user; every other state keeps it.
            when (authedUserProvider.declineSignature(makeUserRequest)) {
                is UserState.UnauthorizedUser -> {
                    // Runs inside the try, so a failed logout becomes an UNKNOWN error instead of
                    // Empty.
                    logout()
                    AuthResult.Empty
                }

                else -> {
                    // A failed save here also ends as an UNKNOWN error, not a success.
                    accountRepository.saveUser(makeUserRequest)
                    AuthResult.Success(makeUserRequest)
                }
            }
        } catch (e: Exception) {
            AuthResult.Error(AuthErrorType.UNKNOWN, null)
        }
    }

    /**
     * Maps the provided Dropbox token and tries to get a HelloSign user with it,
     * treating the attempt as a sign-up
     */
    override suspend fun loginWithDropbox(token: DropboxAuthToken): AuthResult = withContext(workContext) {
        try {
            val dbxClient = requireNotNull(dbxClientRetriever.map(token))
            val user = authedUserProvider.createHelloSignUserWithDropboxToken(dbxClient)
            // Always records the attempt as SIGN_UP, whatever the caller intended.
            processVerifiedHelloSignUser(user, LoginMethod.SIGN_UP, token)
        } catch (e: Exception) {
            AuthResult.Error(AuthErrorType.UNKNOWN, null)
        }
    }

    /**
     * Authenticates with HelloSign using the provided Dropbox token
     */
    override suspend fun login(token: DropboxAuthToken, loginMethod: LoginMethod) = withContext(workContext) {
        try {
            val dbxClient = requireNotNull(dbxClientRetriever.map(token))
            val user = authedUserProvider.getHelloSignUserForDropboxToken(dbxClient)
            // Passing the token lets an unlinked Dropbox user map to
            // NoHelloSignAccountLinkedWithDropboxAccount.
            processVerifiedHelloSignUser(user, loginMethod, token)
        } catch (e: Exception) {
            AuthResult.Error(AuthErrorType.UNKNOWN, null)
        }
    }

    /**
     * Sign a user in with a HelloSign OAuth token
     */
    override suspend fun signInWithProvider(hsOAuthToken: HSOAuthToken, loginMethod: LoginMethod) = withContext(workContext) {
        try {
            val user = authedUserProvider.getHelloSignUserForHelloSignToken(hsOAuthToken)
            processVerifiedHelloSignUser(user, loginMethod)
        } catch (e: Exception) {
            AuthResult.Error(AuthErrorType.UNKNOWN, null)
        }
    }
}
