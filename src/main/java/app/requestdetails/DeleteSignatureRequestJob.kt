package app.requestdetails

internal suspend fun deleteSignatureRequestJob(
    viewModel: RequestDetailsViewModel,
    state: RequestDetailsViewState
) {
    try {
        viewModel.repository.f(state.signature)
        // A null signature throws here, and the catch turns it into ErrorEvent(false).
        viewModel.homeSignatureRequestsInteractor.a(state.signature!!.type())
        viewModel.dispatchState { copy(viewData = RemindSignersEvent.Dismiss) }
    } catch (exception: Exception) {
        viewModel.dispatchState { copy(viewData = RemindSignersEvent.ErrorEvent(false)) }
    }
}
