/*
 * Deletes the state's signature request, then refetches the home list for that request's type and
 * signals Dismiss. Any exception at any step sets ErrorEvent(false) instead.
 */
package app.requestdetails

internal suspend fun deleteSignatureRequestJob(
    viewModel: RequestDetailsViewModel,
    state: RequestDetailsViewState
) {
    try {
        // The !! needs a loaded signature; a null one throws here and lands in the catch, giving
        // the error event.
        viewModel.repository.deleteSignatureRequest(state.signature!!)
        viewModel.homeSignatureRequestsInteractor.fetchSignatureRequests(state.signature.type())
        viewModel.setState { copy(viewData = RemindSignersEvent.Dismiss) }
    } catch (exception: Exception) {
        viewModel.setState { copy(viewData = RemindSignersEvent.ErrorEvent(false)) }
    }
}
