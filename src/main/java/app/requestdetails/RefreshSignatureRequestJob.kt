/*
 * Refetches the signature request by id and diffs it against the copy held when the job started.
 * It then stores the new request, its sorted signers and the diff, and resets the view data to
 * Initial. Any Throwable instead sets ErrorEvent(false).
 */
package app.requestdetails

import app.requests.sortRequests
import app.signature.state.RefreshEvent

internal suspend fun refreshSignatureRequestJob(
    viewModel: RequestDetailsViewModel,
    state: RequestDetailsViewState
) {
    try {
        val refreshedSignature = viewModel.repository.getSignatureRequest(state.signature!!.id())
        val refreshCandidate = RefreshEvent.DocumentRefresh(
            previous = state.signature,
            current = refreshedSignature
        )
        // The diff is computed before setState, so previous is always the snapshot passed in, not
        // whatever the state holds later.
        val diffResult = viewModel.signatureRequestDiffInteractor.reduce(refreshCandidate)

        viewModel.setState {
            copy(
                viewData = RemindSignersEvent.Initial,
                signature = refreshedSignature,
                signers = refreshedSignature.signers.sortRequests(),
                diffResult = diffResult
            )
        }
    } catch (exception: Throwable) {
        viewModel.setState { copy(viewData = RemindSignersEvent.ErrorEvent(false)) }
    }
}
