package account.maker

import app.accounts.AccountsResult

// Pairs up app accounts and master accounts whose first values match.
class AccountsMerger {
    /**
     * Returns an empty list unless both results are Success. Matching is by the first value of
     * each pair. The result lists master-only entries, then app-only, then matched. For example,
     * app keys [a, b] and master keys [b, c] give [MasterOnly(c), AppOnly(a), Both(b)].
     */
    operator fun invoke(
        firstAccounts: AccountsResult,
        secondAccounts: AccountsResult,
    ): List<AccountSelection> {
        if (firstAccounts !is AccountsResult.Success || secondAccounts !is AccountsResult.Success) {
            return emptyList()
        }
        val accounts = firstAccounts.accounts
        val masterAccounts = secondAccounts.accounts
        val appAndMasterAccounts = accounts.filter { account: Pair<String, *> ->
            masterAccounts.any { masterAccount: Pair<String, *> ->
                masterAccount.first == account.first
            }
        }
            .map { repoAccount: Pair<String, *> ->
                val masterAccount = requireNotNull(masterAccounts.firstOrNull { it.first == repoAccount.first })
                // The second values must be AccountRecord and MasterAccountRecord; any other type
                // throws ClassCastException.
                val localAccount = repoAccount.second as AccountRecord
                val asset = masterAccount.second as MasterAccountRecord

                BothSelection(asset, localAccount)
            }
        val masterAccounts2 = masterAccounts.filter { account: Pair<String, *> ->
            accounts.none { repoAccount: Pair<String, *> ->
                account.first == repoAccount.first
            }
        }.map { MasterOnlySelection(it.second as MasterAccountRecord) }
        val accountsAnd2 = accounts.filter { account: Pair<String, *> ->
            masterAccounts.none { masterAccount: Pair<String, *> ->
                masterAccount.first == account.first
            }
        }.map { AppOnlySelection(it.second as AccountRecord) }
        return masterAccounts2 + (accountsAnd2 + appAndMasterAccounts)
    }
}
