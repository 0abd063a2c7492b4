package account.manager

import account.AccountsListener
import android.accounts.Account
import android.os.Bundle

/**
 * Callers take lock before a run of operations and call unlock afterwards, including when an
 * operation throws.
 */
interface AccountStore {
    /**
     * Sets the extra data associated with the account.
     */
    fun setUserData(account: Account?, key: String, value: String?)

    /**
     * Gets the extra data associated with the account.
     */
    fun getUserData(account: Account, key: String): String?

    fun getAccountsByType(type: String): Array<out Account>

    /**
     * Returns whether the account was added.
     */
    fun addAccount(account: Account?, userData: Bundle?): Boolean

    fun removeAccount(account: Account): Boolean

    fun addListener(listener: AccountsListener)

    /**
     * Locks the store. The other operations fail unless it is locked.
     */
    fun lock()

    /**
     * Releases the lock taken by [lock].
     */
    fun unlock()
}
