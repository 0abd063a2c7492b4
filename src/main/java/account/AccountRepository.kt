package account

import repository.BaseRepository
import stream.ResultStream

/**
 * Describes a contract for account storage operations.
 */
interface AccountRepository : BaseRepository {
    fun close2()

    fun refresh()

    fun observeAccount(accountType: String, accountName: String): ResultStream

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
