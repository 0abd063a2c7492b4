/*
 * Caches mobile plans in memory, keyed by a sandbox flag. On a miss it fetches them from the
 * product list provider. Callers read through the store and can clear an entry, so the next read
 * fetches again.
 */
package iap.mobileplans

import app.coroutines.UserCoroutineScope
import kotlin.time.Duration.Companion.minutes
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.impl.extensions.get
import subscriptions.FetchedMobilePlan
import subscriptions.MobilePlanSource
import subscriptions.ProductListProvider

class RealMobilePlanRepository(
        source: ProductListProvider,
        scope: UserCoroutineScope
) : MobilePlanSource {

    /**
     * In-memory store of mobile plans, keyed by the flag passed to [ProductListProvider.fetchPlans].
     * Entries expire five minutes after they are written, and at most two are kept.
     */
    private val mobilePlansStore: Store<Boolean, List<FetchedMobilePlan>>

    init {
        val memoryPolicy = MemoryPolicy.builder<Boolean, List<FetchedMobilePlan>>()
                .setExpireAfterWrite(5.minutes)
                .setMaxSize(2)
                .build()

        // On each miss, fetchPlans is called with the key as its sandbox argument. The key has
        // only two values, true and false, so the size limit of two can hold both.
        val fetcher = Fetcher.of<Boolean, List<FetchedMobilePlan>> { sandbox -> source.fetchPlans(sandbox) }

        // Store work runs in the given user coroutine scope.
        mobilePlansStore = StoreBuilder.from(fetcher)
                .cachePolicy(memoryPolicy)
                .scope(scope)
                .build()
    }

    override suspend fun fetchMobilePlans(key: Boolean): List<FetchedMobilePlan> =
            mobilePlansStore.get(key)

    /**
     * Fetches nothing and only clears the cached entry for this key. The next fetchMobilePlans
     * call for that key goes back to the provider.
     */
    override suspend fun fetchMobileProducts(key: Boolean) {
        mobilePlansStore.clear(key)
    }

}
