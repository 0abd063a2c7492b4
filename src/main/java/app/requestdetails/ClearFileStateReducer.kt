/*
 * Reducer that replaces the view data with a save prompt whose file status is empty.
 */
package app.requestdetails

internal object ClearFileStateReducer : (RequestDetailsViewState) -> RequestDetailsViewState {
    override fun invoke(viewState: RequestDetailsViewState) =
        viewState.copy(viewData = RemindSignersEvent.PromptSavingSignatureRequest(RequestDetailsFile.Empty))
}
