package account.maker

import app.accounts.AccountsResult as AccountsResultOfMaster
import app.accounts.DeleteResult
import app.accounts.UpdateResult
import kotlinx.coroutines.flow.Flow

public interface AccountMakerInteractor<T : Account2> {
    public fun observeState(): Flow<List<AccountSelection<T>>>

    /**
     * In RealAccountMakerInteractor2 this deletes the master accounts and returns the
     * DeleteResult.
     */
    public suspend fun loadAccounts(): DeleteResult

    /**
     * Returns a MasterAccount rather than a T. The implementation here takes the first value
     * watched for the token.
     */
    public suspend fun getAppAccount(
        accessToken: String
    ): app.accounts.AccountResult<MasterAccount>

    public suspend fun getMasterAccount(token: String): app.accounts.AuthResult

    /**
     * Adds the master account, then the app account. Both must share the same userId.
     */
    public suspend fun addAppAccountAndMasterAccount(appAccount: T, masterAccount: MasterAccount): AddAccountResult

    public suspend fun linkMasterAccount(masterAccount: MasterAccount): UpdateResult

    /**
     * Returns the first emitted state of the master accounts.
     */
    public suspend fun ensureAccountIntegrity(): AccountsResultOfMaster<MasterAccount>

}
