package app.signature.home

import app.api.SignatureRequestService
import app.coroutines.UserCoroutineScope
import app.model.CompressedSignaturesModel
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.minutes
import xg.i_2
import xg.l_2

@SingleIn(clazz = AppScope::class)
class SignatureRequestsStoreFactory(
    private val api: SignatureRequestService,
    private val scope: UserCoroutineScope,
) : StoreFactory {

    /**
     * This delay runs before every fetch, not only on retries.
     */
    private val retryDelayMillis = 1000L
    private val retryCount = 3
    /**
     * Built once per factory, so every store returned by create shares these cached entries.
     */
    private val store = i_2.a_2<SignatureRequestType, CompressedSignaturesModel>()
        .apply { b(5.minutes) }
        .a()

    override fun create(): l_2<SignatureRequestType, CompressedSignaturesModel> =
        yg.m_2(
            xg.b_2.a_2.a { type: SignatureRequestType ->
                delay(retryDelayMillis)
                // retryCount is sent as the batch size, and only the first page is ever requested.
                api.listRequestsByType(type = type, batchSize = retryCount, page = 1)
            },
        )
            .apply {
                b(store)
                c(scope)
            }
            .a()
}
