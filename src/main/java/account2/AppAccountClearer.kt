/*
 * Clears the accounts held by an account data source. It reads the first emitted accounts state
 * and, for either app-account variant, calls fetchAccount with each account's userId and logs the
 * result.
 */
package account2

import account.maker.AccountDataSource
import account.maker.AccountsResult
import app.logging.Logger2
import com.dropbox.hellosign.auth.api.dorrara.model.HelloSignAppAccount
import kotlinx.coroutines.flow.first

private val TAG = RealHelloSignAccountRepository::class.java.simpleName

internal suspend fun clearAllAppAccounts(accountMaker: AccountDataSource<HelloSignAppAccount>) {
  // first() suspends until the source emits once, so only that snapshot is handled. Any other
  // state is logged at info level and nothing is called.
  when (val authState = accountMaker.observeAccounts().first()) {
    is AccountsResult.AppAccounts -> {
      authState.appAccounts.forEach { account ->
        val result = accountMaker.fetchAccount(account.userId)
        Logger2.debug(TAG, "Removed ${account.email} from AccountMaker. Result: $result", null)
      }
    }

    is AccountsResult.AppAccountWithLeftover -> {
      authState.appAccounts.forEach { account ->
        val result = accountMaker.fetchAccount(account.userId)
        Logger2.debug(TAG, "Removed ${account.email} from AccountMaker. Result: $result", null)
      }
    }

    else -> {
      Logger2.info(TAG, "Tried to clear AccountMaker but AuthState was invalid", null)
    }
  }
}
