/*
 * Calls the token and account services and turns each outcome into a sealed result, so callers
 * branch on a value instead of catching. Each method wraps its service call in a try and maps
 * known exceptions: rate limits become NetworkError, other API exceptions become DbxError, and
 * token-exchange and auth errors get their own cases. The two fetch methods share
 * accountService.fetchAccount and differ only in which converter builds the result.
 */
package dorrara.repository

import account.maker.Account2
import account.maker.AccountConverter
import account.maker.MasterAccount
import account.maker.MasterAccountFactory
import api.client.BaseApiException
import auth.AuthError
import api.client.RateLimitException2
import app.auth6.AuthHeaderBuilder
import app.login.client.AccountService
import app.login.client.ApiClient
import app.login.client.TokenService
import com.dropbox.base.http.Oauth2AccessToken
import oauth.TokenExchangeException

/**
 * T fixes the app account type that fetchUpdatedAppAccount builds through accountFactory, while
 * master accounts always go through converter.
 */
class RealAccountMakerRepository<T : Account2>(
    private val api: ApiClient,
    private val tokenService: TokenService,
    private val accountService: AccountService,
    private val accountFactory: AccountConverter<T>,
    private val converter: MasterAccountFactory
) : AccountMakerRepository<T> {

    /**
     * Exceptions other than the caught types propagate to the caller unchanged.
     */
    override suspend fun revokeToken(
        token: String,
        authHeaderBuilder: AuthHeaderBuilder
    ): RevokeTokenResult {
        return try {
            // The revoke call's return value, if any, is dropped, so reaching the next line counts
            // as success.
            tokenService.revokeToken(token, authHeaderBuilder)
            RevokeTokenResult.Done
        } catch (e: RateLimitException2) {
            RevokeTokenResult.NetworkError(e)
        } catch (e: BaseApiException) {
            RevokeTokenResult.DbxError(e)
        }
    }

    override suspend fun exchangeToken(
        token: String,
        authHeaderBuilder: AuthHeaderBuilder,
        code: String
    ): ExchangeTokenResult {
        // Kotlin takes the first matching catch clause. If the narrower types extend
        // BaseApiException, moving that clause up would turn token-exchange and rate-limit
        // failures into DbxError.
        return try {
            val result = api.exchangeToken(token, authHeaderBuilder, code)
            // Wraps the raw oauth2Token value in an Oauth2AccessToken.
            ExchangeTokenResult.Success(Oauth2AccessToken(result.oauth2Token))
        } catch (e: TokenExchangeException) {
            ExchangeTokenResult.TokenExchangeError(e)
        } catch (e: RateLimitException2) {
            ExchangeTokenResult.NetworkError(e)
        } catch (e: BaseApiException) {
            ExchangeTokenResult.DbxError(e)
        }
    }

    override suspend fun fetchUpdatedMasterAccount(
        token: String,
        authHeaderBuilder: AuthHeaderBuilder
    ): FetchAccountResult<MasterAccount> {
        // Conversion sits inside the try, so a converter throwing one of these types also becomes
        // an error result.
        return try {
            val accountInfo = accountService.fetchAccount(token, authHeaderBuilder)
            val account = converter.convert(accountInfo, authHeaderBuilder)
            FetchAccountResult.Success(account)
        } catch (e: RateLimitException2) {
            FetchAccountResult.NetworkError(e)
        } catch (e: AuthError) {
            // AuthError is matched before BaseApiException, so a rejected token comes back as
            // InvalidTokenError rather than the general DbxError.
            FetchAccountResult.InvalidTokenError(e)
        } catch (e: BaseApiException) {
            FetchAccountResult.DbxError(e)
        }
    }

    override suspend fun fetchUpdatedAppAccount(
        token: String,
        authHeaderBuilder: AuthHeaderBuilder
    ): FetchAccountResult<T> {
        // Mirrors fetchUpdatedMasterAccount, converting with accountFactory; both fetch and
        // conversion failures are mapped.
        return try {
            val accountInfo = accountService.fetchAccount(token, authHeaderBuilder)
            val account = accountFactory.convert(accountInfo, authHeaderBuilder)
            FetchAccountResult.Success(account)
        } catch (e: RateLimitException2) {
            FetchAccountResult.NetworkError(e)
        } catch (e: AuthError) {
            FetchAccountResult.InvalidTokenError(e)
        } catch (e: BaseApiException) {
            FetchAccountResult.DbxError(e)
        }
    }
}
