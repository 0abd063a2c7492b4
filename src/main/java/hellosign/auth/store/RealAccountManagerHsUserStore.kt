/*
 * Acts as a ChatStore that never returns a user: reads and writes both remove every account of the
 * HELLOSIGN_AUTH_TYPE type from AccountManager. getUser always returns null after removing them.
 * setUser ignores its argument and reports whether every removal succeeded.
 */
package hellosign.auth.store

import android.accounts.AccountManager
import app.coroutines.DispatcherSet
import app.logging.Logger2
import app.model.UserState
import chat.ChatStore
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope
import kotlinx.coroutines.withContext

private const val HELLOSIGN_AUTH_TYPE = "com.dropbox.hellosign.account"

@SingleIn(AppScope::class)
class RealAccountManagerHsUserStore(
    private val accountManager: AccountManager,
    private val dispatchers: DispatcherSet,
) : AccountManagerUserStore {
    override suspend fun getUser(): UserState.LoggedInUser? {
        // Stored accounts are removed instead of being read
        deleteAllAccounts()
        return null
    }

    override suspend fun setUser(user: UserState.LoggedInUser?): Boolean {
        return withContext(dispatchers.io) {
            deleteAllAccounts()
        }
    }

    private suspend fun deleteAllAccounts(): Boolean {
        return withContext(dispatchers.io) {
            val accounts = accountManager.getAccountsByType(HELLOSIGN_AUTH_TYPE)
            // map runs every removal before all checks the results, so one failed removal does not
            // stop the others. With no accounts, all on an empty list gives true.
            accounts.map { account ->
                Logger2.debug(ChatStore.tag, "Removing " + account.name + " from AccountManager", null)
                accountManager.removeAccountExplicitly(account)
            }.all { it }
        }
    }
}
