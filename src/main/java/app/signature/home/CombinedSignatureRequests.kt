package app.signature.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import app.model.CompressedSignaturesModel
import app.signature.state.SignatureRequestResult
import xg.o_2

/**
 * combine emits nothing until every flow has emitted at least once, then re-emits on each change.
 */
class CombinedSignatureRequests(
    private val flows: Array<Flow<o_2<CompressedSignaturesModel>>>,
) : Flow<SignatureRequestResult> {
    // Any error response wins; the result is loaded only once every response carries data.
    override suspend fun collect(collector: FlowCollector<SignatureRequestResult>) =
        combine(*flows) { responses ->
            if (responses.none { it is o_2.b_2 }) {
                // Responses are read by position: 0 out for signature, 1 declined, 2 completed,
                // optional 3 pending. Fewer than three flows throws here.
                if (responses.all { it is o_2.a_2 }) {
                    SignatureRequestResult.Loaded(
                        outForSignature = responses[0].c(),
                        declined = responses[1].c(),
                        completed = responses[2].c(),
                        pendingYourSignature = responses.getOrNull(3)?.c(),
                    )
                } else SignatureRequestResult.Idle
            } else {
                // Only the earliest error in flow order is reported. The b_3 payload is wrapped in
                // a RuntimeException.
                when (val firstErrorResponse = responses.filterIsInstance<o_2.b_2>().first()) {
                    is o_2.b_2.a_2 -> SignatureRequestResult.Error(error = firstErrorResponse.d())
                    is o_2.b_2.b_3 -> SignatureRequestResult.Error(error = RuntimeException(firstErrorResponse.d()))
                }
            }
        }.collect(collector)
}
