/*
 * Wraps the platform AccountManager behind AccountStore and requires a shared ReentrantLock to be
 * held around every operation. Callers call lock(), then any number of operations, then unlock().
 * Each operation first runs locked(), which throws IllegalStateException unless the lock is held.
 * Listeners are kept in a set so that each is registered with the AccountManager only once.
 */
package account.manager

import account.AccountsListener
import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import java.util.concurrent.locks.ReentrantLock

internal class LockedAccountManager(
        private val accountManager: AccountManager,
        private val lock: ReentrantLock,
) : AccountStore {

    private val listeners = mutableSetOf<AccountsListener>()

    override fun getUserData(account: Account, key: String): String? {
        locked()
        return accountManager.getUserData(account, key)
    }

    override fun setUserData(account: Account?, key: String, value: String?) {
        locked()
        accountManager.setUserData(account, key, value)
    }

    override fun getAccountsByType(type: String): Array<out Account> {
        locked()
        return accountManager.getAccountsByType(type)
    }

    override fun addAccount(account: Account?, userData: Bundle?): Boolean {
        locked()
        // The account is added with a null password; the result is the Boolean reported by
        // addAccountExplicitly.
        return accountManager.addAccountExplicitly(account, null, userData)
    }

    override fun removeAccount(account: Account): Boolean {
        locked()
        return accountManager.removeAccountExplicitly(account)
    }

    override fun addListener(listener: AccountsListener) {
        locked()
        // A duplicate listener returns here, so it is not registered twice; nothing in this class
        // removes entries from the set.
        if (listeners.contains(listener)) return

        listeners.add(listener)
        // A null handler delivers callbacks on the main thread, and true asks for an immediate
        // callback with the current accounts.
        accountManager.addOnAccountsUpdatedListener(listener, null, true)
    }

    override fun lock() {
        lock.lock()
    }

    override fun unlock() {
        lock.unlock()
    }

    private fun locked() {
        check(lock.isLocked)
    }
}
