/*
 * Declares suspend calls that revoke a token, exchange a code for a token, and fetch refreshed
 * master and app accounts. Each call takes a token and an auth header builder and reports its
 * outcome through a sealed result type.
 */
package dorrara.repository

import account.maker.Account2
import account.maker.MasterAccount
import app.auth6.AuthHeaderBuilder

interface AccountMakerRepository<T : Account2> {

    suspend fun revokeToken(token: String, authHeaderBuilder: AuthHeaderBuilder): RevokeTokenResult

    suspend fun exchangeToken(
        token: String, authHeaderBuilder: AuthHeaderBuilder, code: String
    ): ExchangeTokenResult

    suspend fun fetchUpdatedMasterAccount(
        token: String,
        authHeaderBuilder: AuthHeaderBuilder
    ): FetchAccountResult<MasterAccount>

    suspend fun fetchUpdatedAppAccount(
        token: String,
        authHeaderBuilder: AuthHeaderBuilder
    ): FetchAccountResult<T>
}
