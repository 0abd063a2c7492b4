/*
 * Lists and converts master accounts through an AccountDataSource. Listing clears the session,
 * then streams only NoAppAccount results as master-account lists. Converting links the chosen
 * account with the EmmHelper session and maps each link outcome to a ConvertResult.
 */
package accountselection

import account.maker.Account2
import account.maker.AccountDataSource
import account.maker.AccountResult
import account.maker.AccountsResult
import account.maker.MasterAccount
import app.resources6.R
import di.EmmHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class RealAccountSelectionInteractor(
    private val accountMakerInteractor: AccountDataSource<Account2>,
    private val emmHelper: EmmHelper
) : AccountSelectionInteractor {

    override suspend fun getMasterAccounts(): Flow<List<MasterAccount>> {
        // Runs on each getMasterAccounts call, before the flow is built.
        accountMakerInteractor.clearSession()
        return accountMakerInteractor.observeAccounts()
            .filter { it is AccountsResult.NoAppAccount }
            .map { accountsResult ->
                require(accountsResult is AccountsResult.NoAppAccount)
                // Copies masterAccounts into a new List.
                accountsResult.masterAccounts.toList()
            }
    }

    override suspend fun convertMasterAccount(masterAccount: MasterAccount): ConvertResult {

        val session = emmHelper.getSession()

        // Network errors get their own message; unexpected errors and an empty result share the
        // unknown-error message.
        return when (val convertResult = accountMakerInteractor.linkAppAccount(masterAccount, session)) {
            is AccountResult.AccountNetworkError -> ConvertResult.Error(R.string.auth_error_network_error)
            is AccountResult.AccountSuccess -> ConvertResult.Success(convertResult.appAccount.userId)
            is AccountResult.AccountUnexpectedError,
            AccountResult.AccountEmpty -> ConvertResult.Error(R.string.auth_error_unknown)
        }
    }
}
