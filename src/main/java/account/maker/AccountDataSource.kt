/*
 * Contract for an account source of type T. It offers a flow of AccountsResult, lookups and status
 * checks by access token, authentication by user id, linking an app account to a master account,
 * and clearing the session.
 */
package account.maker

import app.auth6.AuthHeaderBuilder
import kotlinx.coroutines.flow.Flow

/**
 * Source of truth for account information.
 */
public interface AccountDataSource<T : Account2> {
    /**
     * Observes accounts
     */
    public fun observeAccounts(): Flow<AccountsResult<T>>

    public suspend fun fetchAccount(accessToken: String): AccountsOutcome

    public suspend fun checkAccountStatus(accessToken: String): AccountsFailure

    public suspend fun authenticate(
        userId: String,
        authHeaderBuilder: AuthHeaderBuilder,
        accessToken: String
    ): AccountResult<T>

    public suspend fun linkAppAccount(masterAccount: MasterAccount, accessToken: String): AccountResult<T>

    public suspend fun clearSession()
}
