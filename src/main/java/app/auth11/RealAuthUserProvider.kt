/*
 * Resolves the signed-in user state through the remote signing API, either from an existing OAuth
 * token pair or from a dauth token and code verifier that RequestExecutor derives from a Dropbox
 * client. Each lookup catches API failures, logs them under AuthLogTag and returns an
 * UnauthorizedUser or mapped state instead of throwing. Every lookup ends by invalidating
 * tokenCache in a finally block, whatever the outcome, which clearCache also does on demand.
 */
package app.auth11

import com.dropbox.core.v2.DbxClientV2
import app.account.toAccountUsageInfo
import app.api.client.RequestExecutor
import app.actions2.SignatureActions
import app.hellosign.errors.ApiException
import app.hellosign.errors.ErrorName
import app.logging.Logger2
import app.mapping.toUserState
import app.model.HSOAuthToken
import app.model.UserAuth
import app.model.UserState
import token.TokenPair
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import remote.api.RemoteApi
import app.scope.AppScope

@SingleIn(AppScope::class)
class RealAuthUserProvider internal constructor(
    private val tokenCache: hellosign.auth2.Invalidatable,
    private val sdkHelloSignApi: RemoteApi,
    private val dbxDauthTokenRetriever: RequestExecutor
) : SignatureActions {

    /**
     * Maps an [ApiException] to the [UserState] for its error name.
     *
     * @param exception The exception to be analyzed
     */
    private fun errorToResult(exception: ApiException): UserState = when (exception.name) {
        // Only these three error names get a dedicated state; any other name becomes
        // UnauthorizedUser carrying the exception's message.
        ErrorName.HELLOSIGN_USER_ACCOUNT_MISSING -> UserState.Anonymous
        ErrorName.HELLOSIGN_USER_ACCOUNT_HIPPA -> UserState.Loading
        ErrorName.HELLOSIGN_ACCOUNT_INCOMPLETE -> UserState.Expired
        else -> UserState.UnauthorizedUser(exception.message)
    }

    override fun clearCache() = tokenCache.invalidate()

    /**
     * Non-API exceptions are not caught here and reach the caller, though the finally block still
     * invalidates tokenCache first. API failures always yield UnauthorizedUser rather than going
     * through errorToResult.
     */
    override suspend fun getHelloSignUserForHelloSignToken(token: HSOAuthToken): UserState {
        return try {
            val tokenPair = TokenPair(token.oauthToken, token.oauthRefreshToken)
            return sdkHelloSignApi.getAccount(tokenPair.access)
                .unwrap().account.let { account ->
                    val id = account.accountId
                    // Falls back to the email when fullName is null, so an account with no full
                    // name is shown by its email address.
                    val name = account.fullName ?: account.emailAddress
                    val email = account.emailAddress
                    // Rebuilds the auth with the token type fixed to Bearer and the same access
                    // and refresh tokens that were sent.
                    val userAuth = UserAuth(tokenPair.access, "Bearer", tokenPair.refresh)
                    UserState.LoggedInUser(id, userAuth, name, email, account.toAccountUsageInfo())
                }
        } catch (e: ApiException) {
            Logger2.e(AuthLogTag.tag, "Failed to get HelloSign user for HelloSign token", e)
            UserState.UnauthorizedUser(e.message)
        } finally {
            tokenCache.invalidate()
        }
    }

    override suspend fun declineSignature(loggedInUser: UserState.LoggedInUser): UserState {
        // Re-resolves the user from its own OAuth token, so it shares that method's error handling
        // and tokenCache invalidation.
        return getHelloSignUserForHelloSignToken(loggedInUser.toOAuthToken())
    }

    override suspend fun createHelloSignUserWithDropboxToken(client: DbxClientV2): UserState {
        return try {
            // The retriever runs inside the try, so its failures also reach the catches below.
            val dauthToken = dbxDauthTokenRetriever.execute(client)
            sdkHelloSignApi.createWithDropbox(dauthToken.dauthToken, dauthToken.codeVerifier)
                .unwrap()
                .toUserState()
        } catch (e: ApiException) {
            // The ApiException catch sits before the general one so known error names are mapped
            // by errorToResult instead of becoming the generic message.
            Logger2.e(AuthLogTag.tag, "Failed to create HelloSign user with Dropbox token", e)
            errorToResult(e)
        } catch (e: Exception) {
            Logger2.e(AuthLogTag.tag, "Failed to create HelloSign user with Dropbox token", e)
            UserState.UnauthorizedUser("Unknown error creating a HelloSign user")
        } finally {
            tokenCache.invalidate()
        }
    }

    /**
     * Mirrors createHelloSignUserWithDropboxToken, but passes the dauth token and code verifier to
     * authenticateWithDropbox.
     */
    override suspend fun getHelloSignUserForDropboxToken(client: DbxClientV2): UserState {
        return try {
            val dauthToken = dbxDauthTokenRetriever.execute(client)
            sdkHelloSignApi.authenticateWithDropbox(dauthToken.dauthToken, dauthToken.codeVerifier)
                .unwrap()
                .toUserState()
        } catch (e: ApiException) {
            Logger2.e(AuthLogTag.tag, "Failed to get HelloSign user for Dropbox token", e)
            errorToResult(e)
        } catch (e: Exception) {
            Logger2.e(AuthLogTag.tag, "Failed to get HelloSign user for Dropbox token", e)
            UserState.UnauthorizedUser("Unknown error getting a HelloSign user")
        } finally {
            tokenCache.invalidate()
        }
    }
}
