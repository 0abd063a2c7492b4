/*
 * Reducer that replaces the view data with a share prompt whose file status is empty.
 */
package app.requestdetails

internal object ClearSaveStateReducer : (RequestDetailsViewState) -> RequestDetailsViewState {
    override fun invoke(viewState: RequestDetailsViewState) =
        viewState.copy(viewData = RemindSignersEvent.PromptShareSignatureRequest(RequestDetailsFile.Empty))
}
