/*
 * Implements AccountMakerInteractor over two AccountRepository instances, one holding master
 * accounts and one holding app accounts of type T. The app repository is used only for observing
 * state and for adding the pair; every other call goes to the master repository alone. Adding
 * first checks that both accounts share a userId. It then adds the master account, adds the app
 * account only when the master add reports Added, and maps the repository results onto
 * AddAccountResult.
 */
package account.maker

import app.accounts.AccountRepository
import app.accounts.AccountsResult as AccountsResultOfMaster
import app.accounts.AddAccountResult as AccountRepositoryAddResult
import app.accounts.AuthResult
import app.accounts.DeleteResult
import app.accounts.UpdateResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

public class RealAccountMakerInteractor2<T : Account2>(
    private val masterAccountSource: AccountRepository<MasterAccount>,
    private val appAccountSource: AccountRepository<T>
) : AccountMakerInteractor<T> {

    /**
     * @see [AccountMakerInteractor.observeState]
     */
    override fun observeState(): Flow<List<AccountSelection<T>>> {
        val masterAccounts = masterAccountSource.observeAccounts()

        val appAccounts = appAccountSource.observeAccounts()

        // combine waits until both flows have emitted, then emits again whenever either one does.
        // Each time it hands the latest app and master results, in that order, to a new
        // AccountsMerger.
        return appAccounts.combine(masterAccounts, AccountsMerger<T>()::invoke)
    }

    override suspend fun loadAccounts(): DeleteResult {
        // Only forwards to the master repository's deleteAccount and returns its DeleteResult
        // unchanged.
        return masterAccountSource.deleteAccount()
    }

    override suspend fun getAppAccount(
        token: String
    ): app.accounts.AccountResult<MasterAccount> {
        // first() suspends until watchAccount emits for this token, then stops collecting.
        return masterAccountSource.watchAccount(token).first()
    }

    /**
     * @see AccountMakerInteractor.getMasterAccount
     */
    override suspend fun getMasterAccount(
        token: String,
    ): AuthResult {
        // Authenticates against the master repository only, with the second argument fixed to
        // true.
        return masterAccountSource.authenticate(token, true)
    }

    /**
     * @see AccountMakerInteractor.addAppAccountAndMasterAccount
     */
    override suspend fun addAppAccountAndMasterAccount(
        appAccount: T,
        masterAccount: MasterAccount
    ): AddAccountResult {
        // require throws IllegalArgumentException here, before either repository is touched.
        require(appAccount.userId == masterAccount.userId) {
            "appAccount's userId ${appAccount.userId} did not match " +
                "masterAccount's userId ${masterAccount.userId}"
        }
        return when (val masterResponse = masterAccountSource.addAccount(masterAccount)) {
            is AccountRepositoryAddResult.Added -> {
                // Reached only after the master add reports Added. If the app add then fails,
                // nothing here removes the master account just added.
                when (val appResponse = appAccountSource.addAccount(appAccount)) {
                    is AccountRepositoryAddResult.Added -> {
                        AddAccountResult.AddAccountAdded
                    }
                    is AccountRepositoryAddResult.Duplicate -> {
                        // An app-side Duplicate maps to AddAccountCancelled, while a master-side
                        // Duplicate maps to AddAccountDuplicate.
                        AddAccountResult.AddAccountCancelled
                    }
                    is AccountRepositoryAddResult.Invalid -> {
                        // Invalid carries no exception, so the error holds null.
                        AddAccountResult.AddAccountUnexpectedError(null)
                    }
                    is AccountRepositoryAddResult.Failure -> {
                        AddAccountResult.AddAccountUnexpectedError(appResponse.exception)
                    }
                }
            }
            is AccountRepositoryAddResult.Duplicate -> {
                AddAccountResult.AddAccountDuplicate
            }
            is AccountRepositoryAddResult.Invalid -> {
                AddAccountResult.AddAccountUnexpectedError(null)
            }
            is AccountRepositoryAddResult.Failure -> {
                AddAccountResult.AddAccountUnexpectedError(masterResponse.exception)
            }
        }
    }

    /**
     * @see AccountMakerInteractor.linkMasterAccount
     */
    override suspend fun linkMasterAccount(masterAccount: MasterAccount): UpdateResult {
        return masterAccountSource.updateAccount(masterAccount)
    }

    override suspend fun ensureAccountIntegrity(): AccountsResultOfMaster<MasterAccount> {
        // Suspends until the master flow emits once and returns only that first result.
        return masterAccountSource.observeAccounts().first()
    }
}
