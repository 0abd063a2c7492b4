/*
 * Creates a temporary export URI named after the request title and downloads the file into it. On
 * success it sets a share prompt carrying that URI. Download errors and API exceptions are shown
 * as info messages. Only HelloSignApiException is caught here, so other exceptions propagate to
 * the caller.
 */
package app.requestdetails

import app.ids2.R
import hellosign.error.HelloSignApiException
import saf.export.ExportResult

internal suspend fun shareSignatureRequestJob(
    viewModel: RequestDetailsViewModel,
    state: RequestDetailsViewState
) {
    try {
        val fileUri = viewModel.tempFileUriHelper.createExportUri(fileNamePrefix = state.signature!!.title())
        when (val result = viewModel.signatureRequestDownloader.tryDownloadingFile(
            uri = fileUri,
            model = state.signature
        )) {
            is ExportResult.Error -> viewModel.showInfoMessage(result.errorMessage)
            is ExportResult.Success -> viewModel.setState {
                // Downloaded holds the temporary file URI from tempFileUriHelper, not a picked folder.
                copy(viewData = RemindSignersEvent.PromptShareSignatureRequest(RequestDetailsFile.Downloaded(fileUri)))
            }
        }
    } catch (exception: HelloSignApiException) {
        // Falls back to the download-error string when the exception has no message.
        val errorMessage = exception.message ?: viewModel.resources.getString(R.string.unknown_error_downloading_sr_file)
        viewModel.showInfoMessage(errorMessage)
    }
}
