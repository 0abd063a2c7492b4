/*
 * Fetches the marketing opt-out flag from the API client through a Store keyed only by Unit. The
 * result is kept in memory for five minutes after it is written, so repeated calls in that window
 * reuse it. The Store runs in the app coroutine scope, with one instance per AppScope.
 */
package app.client

import app.scope.AppScope
import api.ApiV2Client
import android.annotation.SuppressLint
import app.coroutines.AppCoroutineScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import kotlin.time.Duration.Companion.minutes
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.impl.extensions.get

@SingleIn(AppScope::class)
class RealMarketingDataSource(
    private val client: ApiV2Client,
    coroutineScope: AppCoroutineScope
) : MarketingDataSource {

    @SuppressLint("DropboxApiUncaughtNamedException")
    private val store = StoreBuilder.from(
        Fetcher.of { _: Unit -> client.marketing().canOptOutOfMarketing().canOptOutOfMarketing },
    ).cachePolicy(
        MemoryPolicy.builder<Unit, Boolean>()
            .setMaxSize(1L)
            .setExpireAfterWrite(5.minutes)
            .build()
    ).scope(coroutineScope).build()

    /**
     * Serves the cached flag when it is still fresh; otherwise it triggers the fetcher.
     */
    override suspend fun canOptOut(): Boolean {
        return store.get(Unit)
    }
}
