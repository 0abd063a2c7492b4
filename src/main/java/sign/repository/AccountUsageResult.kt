package sign.repository

import app.model.AccountUsageInfo

/**
 * The account usage info, or Empty when it could not be had.
 */
sealed class AccountUsageResult {
    data class Success(val value: AccountUsageInfo) : AccountUsageResult()

    object Empty : AccountUsageResult()
}
