/*
 * Merges several Store read streams into one stream of signature request results, re-emitting
 * whenever any source emits and mapping the latest responses to Error, Idle or Loaded. Flow order
 * is positional: index 0 is out for signature, 1 declined, 2 completed and an optional 3 pending
 * your signature, so callers must pass at least three flows in that order.
 */
package app.signature.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import app.model.CompressedSignaturesModel
import app.signature.state.SignatureRequestResult
import org.mobilenativefoundation.store.store5.StoreReadResponse

class CombinedSignatureRequests(
    private val flows: Array<Flow<StoreReadResponse<CompressedSignaturesModel>>>,
) : Flow<SignatureRequestResult> {
    // Any error response wins; the result is loaded only once every response carries data.
    override suspend fun collect(collector: FlowCollector<SignatureRequestResult>) =
        combine(*flows) { responses ->
            if (responses.none { it is StoreReadResponse.Error }) {
                // A response that is not Data yet, such as Loading, keeps the whole result Idle
                // until all catch up.
                if (responses.all { it is StoreReadResponse.Data }) {
                    // With only three flows, getOrNull(3) yields null, leaving
                    // pendingYourSignature unset.
                    SignatureRequestResult.Loaded(
                        outForSignature = responses[0].requireData(),
                        declined = responses[1].requireData(),
                        completed = responses[2].requireData(),
                        pendingYourSignature = responses.getOrNull(3)?.requireData(),
                    )
                } else SignatureRequestResult.Idle
            } else {
                // Only the earliest error in flow order is reported. The message is wrapped in
                // a RuntimeException.
                when (val firstErrorResponse = responses.filterIsInstance<StoreReadResponse.Error>().first()) {
                    is StoreReadResponse.Error.Exception -> SignatureRequestResult.Error(error = firstErrorResponse.error)
                    is StoreReadResponse.Error.Message -> SignatureRequestResult.Error(error = RuntimeException(firstErrorResponse.message))
                }
            }
        }.collect(collector)
}
