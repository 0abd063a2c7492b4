/*
 * Serves the home screen's signature request lists from one store, combining a stream per request
 * type into CombinedSignatureRequests and launching refreshes in the user coroutine scope. The
 * pending-your-signature toggle is read once at construction, so which streams are combined and
 * which types are refreshed stay fixed for the life of the instance.
 */
package app.signature.home

import app.coroutines.UserCoroutineScope
import app.signature.state.SignatureRequestRepository
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope
import kotlinx.coroutines.launch
import toggle.Toggle
import kotlinx.coroutines.Job
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.impl.extensions.fresh

@SingleIn(clazz = AppScope::class)
class HomeSignatureRequestsInteractor(
    private val scope: UserCoroutineScope,
    factory: StoreFactory,
    pendingYourSignatureGating: Toggle,
) : SignatureRequestRepository {

    private val store = factory.create()
    private val pendingYourSignatureEnabled = pendingYourSignatureGating.isFeatureEnabled
    private val combinedFlow = CombinedSignatureRequests(
        buildList {
            // Each stream serves the cached value and also asks for a refresh; the add order must
            // match the indices CombinedSignatureRequests reads.
            add(store.stream(StoreReadRequest.cached(SignatureRequestType.OutForSignature, true)))
            add(store.stream(StoreReadRequest.cached(SignatureRequestType.Declined, true)))
            add(store.stream(StoreReadRequest.cached(SignatureRequestType.Signed, true)))
            if (pendingYourSignatureEnabled) {
                add(store.stream(StoreReadRequest.cached(SignatureRequestType.PendingYourSignature, true)))
            }
        }.toTypedArray(),
    )

    override val session: CombinedSignatureRequests
        get() = combinedFlow

    override fun fetchSignatureRequests(vararg signatureRequestType: SignatureRequestType) = scope.launch {
        signatureRequestType.forEach { type ->
            launch {
                // Each type refreshes in its own child coroutine, and runCatching stops one failed
                // fetch from cancelling its siblings or the parent job.
                runCatching {
                    store.fresh(type)
                }
            }
        }
    }

    /**
     * A getter, so every read launches a fresh set of refreshes and returns a new Job.
     */
    override val latestRequest: Job get() = if (pendingYourSignatureEnabled) {
        fetchSignatureRequests(*SignatureRequestType.values())
    } else {
        fetchSignatureRequests(SignatureRequestType.OutForSignature, SignatureRequestType.Declined, SignatureRequestType.Signed)
    }

}
