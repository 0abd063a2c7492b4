package app.requestdetails

internal suspend fun refreshSignatureRequestJob(
    viewModel: RequestDetailsViewModel,
    state: RequestDetailsViewState
) {
    try {
        val refreshedSignature = viewModel.repository.a(state.signature!!.id())
        val refreshCandidate = RefreshEvent.DocumentRefresh(
            originalDocument = state.signature,
            refreshedDocument = refreshedSignature
        )
        // Diffs the state's signature against the fetched one before state is replaced.
        val diffResult = viewModel.signatureRequestDiffInteractor.a(refreshCandidate)

        viewModel.dispatchState {
            copy(
                viewData = RemindSignersEvent.Initial,
                signature = refreshedSignature,
                diffResult = diffResult
            )
        }
    } catch (exception: Throwable) {
        // Catching Throwable means a null signature also ends in ErrorEvent(false).
        viewModel.dispatchState { copy(viewData = RemindSignersEvent.ErrorEvent(false)) }
    }
}
