package dorrara.repository

import account.maker.Account
import account.maker.AccountConverter
import account.maker.MasterAccount
import account.maker.MasterAccountFactory
import api.client.BaseApiException
import api.client.InvalidTokenException
import api.client.NetworkException
import app.auth6.AuthHeaderBuilder
import app.login.client.AccountService
import app.login.client.ApiClient
import app.login.client.TokenService
import com.dropbox.base.http.Oauth2AccessToken
import oauth.TokenExchangeException

class RealDorraRaRepository<T : Account>(
    private val api: ApiClient,
    private val tokenService: TokenService,
    private val accountService: AccountService,
    private val accountFactory: AccountConverter<T>,
    private val converter: MasterAccountFactory
) : DorraRaRepository<T> {

    /**
     * Exceptions other than the caught types propagate to the caller unchanged.
     */
    override suspend fun revokeToken(
        token: String,
        authHeaderBuilder: AuthHeaderBuilder
    ): RevokeTokenResult {
        return try {
            tokenService.revokeToken(token, authHeaderBuilder)
            RevokeTokenResult.Done
        } catch (e: NetworkException) {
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
        return try {
            val result = api.exchangeToken(token, authHeaderBuilder, code)
            // Wraps the raw oauth2Token value in an Oauth2AccessToken.
            ExchangeTokenResult.Success(Oauth2AccessToken(result.oauth2Token))
        } catch (e: TokenExchangeException) {
            ExchangeTokenResult.TokenExchangeError(e)
        } catch (e: NetworkException) {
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
            val account = converter.createMasterAccount(accountInfo, authHeaderBuilder)
            FetchAccountResult.Success(account)
        } catch (e: NetworkException) {
            FetchAccountResult.NetworkError(e)
        } catch (e: InvalidTokenException) {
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
        } catch (e: NetworkException) {
            FetchAccountResult.NetworkError(e)
        } catch (e: InvalidTokenException) {
            FetchAccountResult.InvalidTokenError(e)
        } catch (e: BaseApiException) {
            FetchAccountResult.DbxError(e)
        }
    }
}
