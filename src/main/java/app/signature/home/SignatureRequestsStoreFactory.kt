/*
 * Builds the store that fetches each request type's list from the API and keeps results in memory
 * for five minutes after they are written, running its work in the user coroutine scope.
 */
package app.signature.home

import app.api.SignatureRequestService
import app.coroutines.UserCoroutineScope
import app.model.CompressedSignaturesModel
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.minutes
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder

@SingleIn(clazz = AppScope::class)
class SignatureRequestsStoreFactory(
    private val api: SignatureRequestService,
    private val scope: UserCoroutineScope,
) : StoreFactory {

    private val retryDelayMillis = 1000L
    private val retryCount = 3
    private val store = MemoryPolicy.builder<SignatureRequestType, CompressedSignaturesModel>()
        .apply { setExpireAfterWrite(5.minutes) }
        .build()

    override fun create(): Store<SignatureRequestType, CompressedSignaturesModel> =
        StoreBuilder.from(
            Fetcher.of { type: SignatureRequestType ->
                delay(retryDelayMillis)
                // Each fetch first waits retryDelayMillis (1 second), then requests page 1 with a
                // batch size of retryCount, which is 3.
                api.listRequestsByType(type = type, batchSize = retryCount, page = 1)
            },
        )
            .apply {
                cachePolicy(store)
                scope(scope)
            }
            .build()
}
