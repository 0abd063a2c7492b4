/*
 * Sorts two successful account results into selections keyed on each element's first value: Both
 * when the key exists on both sides, MasterOnly or AppOnly otherwise. If either input is not a
 * Success, the result is an empty list rather than a partial merge.
 */
package account.maker

import app.accounts.AccountsResult

// Pairs up app accounts and master accounts whose first values match.
class AccountsMerger<T : Account2> {
    operator fun invoke(
        firstAccounts: AccountsResult<T>,
        secondAccounts: AccountsResult<MasterAccount>,
    ): List<AccountSelection<T>> {
        if (firstAccounts !is AccountsResult.Success<T> || secondAccounts !is AccountsResult.Success<MasterAccount>) {
            return emptyList()
        }
        val accounts = firstAccounts.accounts
        val masterAccounts = secondAccounts.accounts
        val appAndMasterAccounts = accounts.filter { account ->
            masterAccounts.any { masterAccount ->
                masterAccount.first == account.first
            }
        }
            .map { repoAccount ->
                val masterAccount = requireNotNull(masterAccounts.firstOrNull { it.first == repoAccount.first })
                val localAccount = repoAccount.second
                val asset = masterAccount.second

                AccountSelection.Both(localAccount, asset)
            }
        val masterAccounts2 = masterAccounts.filter { account ->
            accounts.none { repoAccount ->
                account.first == repoAccount.first
            }
        }.map { AccountSelection.MasterOnly(it.second) }
        val accountsAnd2 = accounts.filter { account ->
            masterAccounts.none { masterAccount ->
                masterAccount.first == account.first
            }
        }.map { AccountSelection.AppOnly(it.second) }
        // Order is master-only, then app-only, then both; for app keys a,b and master keys b,c
        // this gives [MasterOnly(c), AppOnly(a), Both(b)].
        return masterAccounts2 + (accountsAnd2 + appAndMasterAccounts)
    }
}
