package sign.repository

import kotlinx.coroutines.flow.Flow

/**
 * The account's plan and remaining quota, cached and refreshed after a change.
 */
interface AccountInfoRepository {
    fun refreshAccountUsageInfo()

    suspend fun getAccountUsageInfo(): AccountUsageResult

    fun accountUsageInfoFlow(): Flow<AccountUsageResult>
}
