package account.maker

import android.util.Log

/**
 * Reports what happens to the device's master and app accounts while [RealAccountMakerInteractor] keeps them.
 */
interface AccountEventLogger {
    enum class AccountSourceType { APP_ACCOUNT, MASTER_ACCOUNT }

    fun logError(userId: String, throwable: Throwable?)

    /** An app account that could not be read or refreshed, with the result that said so. */
    fun logResult(userId: String, result: Any)

    /** A master account whose conversion to an app account did not end with a stored app account. */
    fun logConversionResult(userId: String, result: Any)

    fun logMasterAccountUpdateResult(userId: String, result: Any)

    /** Stored accounts of one source that failed the integrity check. */
    fun logFailure(sourceType: AccountSourceType, throwable: Throwable?)
}

/** Writes the account events to the device log. */
class LogcatAccountEventLogger : AccountEventLogger {
    override fun logError(userId: String, throwable: Throwable?) {
        Log.w(TAG, "account $userId failed", throwable)
    }

    override fun logResult(userId: String, result: Any) {
        Log.w(TAG, "app account $userId: $result")
    }

    override fun logConversionResult(userId: String, result: Any) {
        Log.w(TAG, "conversion of master account $userId: $result")
    }

    override fun logMasterAccountUpdateResult(userId: String, result: Any) {
        Log.i(TAG, "master account $userId: $result")
    }

    override fun logFailure(sourceType: AccountEventLogger.AccountSourceType, throwable: Throwable?) {
        Log.w(TAG, "integrity check of $sourceType failed", throwable)
    }

    private companion object {
        const val TAG = "Accounts"
    }
}
