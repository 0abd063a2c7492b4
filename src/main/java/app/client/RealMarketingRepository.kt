/*
 * Runs the opt-out query on the IO dispatcher. Any Exception from the data source is logged at
 * debug level and turned into true.
 */
package app.client

import app.coroutines.DispatcherSet
import app.logging.Logger
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import kotlinx.coroutines.withContext
import app.scope.AppScope
import app.coroutines.context.contextElementFor

@SingleIn(AppScope::class)
class RealMarketingRepository(
    private val marketingDataSource: MarketingDataSource,
    dispatchers: DispatcherSet
    ) : MarketingRepository {
    /**
     * Built once: the IO dispatcher plus the element from contextElementFor, reused for every
     * call.
     */
    private val context = dispatchers.io + contextElementFor(this)

    override suspend fun canOptOut(): Boolean {
        return withContext(context) {
            try {
                marketingDataSource.canOptOut()
            } catch (e: Exception) {
                Logger.debug(logTag, "Error while checking marketing opt out: $e", null)
                // On failure, opting out is reported as allowed.
                true
            }
        }
    }

    companion object {
        /**
         * simpleName is nullable only for anonymous classes, so this named class always has one.
         */
        private val logTag = RealMarketingRepository::class.simpleName!!
    }
}
