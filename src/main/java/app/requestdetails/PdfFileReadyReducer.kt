/*
 * Reducer that marks the save prompt ReadyToSave, naming the file after the signature title plus a
 * .pdf suffix.
 */
package app.requestdetails

internal class PdfFileReadyReducer(
    private val state: RequestDetailsViewState
) : (RequestDetailsViewState) -> RequestDetailsViewState {

    /**
     * The title comes from the state captured at construction, not the reduced one; title Lease
     * gives Lease.pdf.
     */
    override fun invoke(viewState: RequestDetailsViewState) =
        viewState.copy(
            viewData = RemindSignersEvent.PromptSavingSignatureRequest(
                status = RequestDetailsFile.ReadyToSave(
                    fileName = state.signature!!.title() + ".pdf"
                )
            )
        )
}
