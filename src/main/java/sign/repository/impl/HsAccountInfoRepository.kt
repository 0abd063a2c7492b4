package sign.repository.impl

import app.api.SignatureRequestService
import app.coroutines.UserCoroutineScope
import app.model.AccountUsageInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sign.repository.AccountInfoRepository
import sign.repository.AccountUsageResult
import xg.l_2
import xg.o_2
import xg.n_2
import kotlin.time.Duration.Companion.minutes

class HsAccountInfoRepository(private val api: SignatureRequestService, private val scope:
UserCoroutineScope) : AccountInfoRepository {
    // Keeps a single entry that expires five minutes after it was written.
    private val accountUsageInfoStore: l_2<String, AccountUsageInfo> =
        yg.m_2<String, AccountUsageInfo>(xg.b_2.a_2.a { key: String -> api.currentUser() })
            .b(xg.i_2.a_2<String, AccountUsageInfo>().b(5.minutes).c(1L).a())
            .c(scope)
            .a()

    override fun refreshAccountUsageInfo() {
        scope.launch {
            // Any exception ends the polling silently, and callers of this fire-and-forget method
            // are never told.
            try {
                // Baseline read once before polling; each later read is compared with this value,
                // not with the previous read.
                val currentValue = zg.a_2.b(accountUsageInfoStore, ACCOUNT_USAGE_KEY)
                // Fetches again every two seconds, at most five times, until the value changes.
                repeat(5) {
                    F5.l_2.b(2000L)
                    val afterValue = zg.a_2.a(accountUsageInfoStore, ACCOUNT_USAGE_KEY)
                    if (currentValue != afterValue) {
                        // Leaves the whole launched coroutine, so polling stops at the first read
                        // that differs.
                        return@launch
                    }
                }
            } catch (e: Exception) {
                // refresh failures are ignored
            }
        }
    }

    override suspend fun getAccountUsageInfo(): AccountUsageResult {
        return try {
            // Any failure becomes Empty, so callers cannot tell an error from having no data.
            AccountUsageResult.Success(zg.a_2.b(accountUsageInfoStore, ACCOUNT_USAGE_KEY))
        } catch (e: Exception) {
            //ignore exception
            AccountUsageResult.Empty
        }
    }

    override fun accountUsageInfoFlow(): Flow<AccountUsageResult> {
        return accountUsageInfoStore
            .b(n_2.a_2.a(ACCOUNT_USAGE_KEY, false))
            .filter { it !is o_2.c_2 && it !is o_2.d_2 }
            .map {
                when (it) {
                    is o_2.a_2 -> AccountUsageResult.Success(it.c())
                    is o_2.b_2 -> AccountUsageResult.Empty
                    is o_2.c_2, is o_2.d_2 -> {
                        throw IllegalStateException("StoreReadResponse: $it should be filtered")
                    }
                }
            }
    }

    companion object {
        /**
         * Every read and stream uses this one key, so only one entry is ever stored.
         */
        private const val ACCOUNT_USAGE_KEY = "accountUsageInfoKey"
    }
}
