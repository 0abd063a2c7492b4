package account

import app.cache.StorageEngine
import io.reactivex.rxjava3.core.Completable

/**
 * Describes a contract for account storage operations.
 */
interface AccountRepository : StorageEngine {
    /** Takes the lock of the account manager. */
    fun lock()

    /** Releases the lock of the account manager. */
    fun unlock()

    /** Adds a device account named [accountName] and its bookkeeping entry for [accountId]. */
    fun addId(accountId: String, accountName: String): Completable

    companion object Companion {

        /**
         * Account types known to the repository.
         */
        val accountTypes: Set<String> = setOf(
            "com.dropbox.android.account",
            "shared-account",
            "com.dropbox.android-account"
        )

        /**
         * Keys of bookkeeping data.
         */
        val bookkeepingKeys: Set<String> =
            setOf("KEY_BOOKKEEPING")
    }
}
