/*
 * Serves the current user's account usage info through a Store5 in-memory cache whose fetcher
 * calls api.currentUser() and ignores the key, so every read goes through the one constant key.
 * Callers can read once with getAccountUsageInfo, observe changes with accountUsageInfoFlow, or
 * call refreshAccountUsageInfo to poll for a changed value. Store work runs in the injected user
 * scope. All three paths turn fetch errors into AccountUsageResult.Empty or drop them silently.
 */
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
import kotlinx.coroutines.delay
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import org.mobilenativefoundation.store.store5.impl.extensions.fresh
import org.mobilenativefoundation.store.store5.impl.extensions.get
import kotlin.time.Duration.Companion.minutes

class HsAccountInfoRepository(private val api: SignatureRequestService, private val scope:
UserCoroutineScope) : AccountInfoRepository {
    // Keeps a single entry that expires five minutes after it was written.
    private val accountUsageInfoStore: Store<String, AccountUsageInfo> =
        StoreBuilder.from<String, AccountUsageInfo>(Fetcher.of { key: String -> api.currentUser() })
            .cachePolicy(MemoryPolicy.builder<String, AccountUsageInfo>().setExpireAfterWrite(5.minutes).setMaxSize(1L).build())
            .scope(scope)
            .build()

    override fun refreshAccountUsageInfo() {
        scope.launch {
            try {
                // get returns the cached value if one is present and unexpired, otherwise it
                // fetches; this value is the baseline that later fetches are compared against.
                val currentValue = accountUsageInfoStore.get(ACCOUNT_USAGE_KEY)
                // Fetches again every two seconds, at most five times, until the value changes.
                repeat(5) {
                    delay(2000L)
                    // fresh skips the cache, fetches from the API and writes the result back, so
                    // collectors of accountUsageInfoFlow also receive it. If the value changes on
                    // the third try, the loop stops after about six seconds; if it never changes,
                    // polling ends after about ten seconds.
                    val afterValue = accountUsageInfoStore.fresh(ACCOUNT_USAGE_KEY)
                    if (currentValue != afterValue) {
                        // This ends the whole launched coroutine, not just the current repeat
                        // iteration.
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
            // A failed fetch becomes Empty here instead of throwing to the caller.
            AccountUsageResult.Success(accountUsageInfoStore.get(ACCOUNT_USAGE_KEY))
        } catch (e: Exception) {
            //ignore exception
            AccountUsageResult.Empty
        }
    }

    override fun accountUsageInfoFlow(): Flow<AccountUsageResult> {
        return accountUsageInfoStore
            .stream(StoreReadRequest.cached(ACCOUNT_USAGE_KEY, false))
            .filter { it !is StoreReadResponse.Loading && it !is StoreReadResponse.NoNewData }
            .map {
                // The Loading and NoNewData branches can't be reached after the filter, but they
                // are needed because when must be exhaustive.
                when (it) {
                    is StoreReadResponse.Data -> AccountUsageResult.Success(it.value)
                    is StoreReadResponse.Error -> AccountUsageResult.Empty
                    is StoreReadResponse.Loading, is StoreReadResponse.NoNewData -> {
                        throw IllegalStateException("StoreReadResponse: $it should be filtered")
                    }
                }
            }
    }

    companion object {
        /**
         * This key only names the single cache entry, since the fetcher never reads it.
         */
        private const val ACCOUNT_USAGE_KEY = "accountUsageInfoKey"
    }
}
