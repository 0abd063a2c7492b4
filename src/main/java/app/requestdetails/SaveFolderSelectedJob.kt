/*
 * Downloads the signature request file into a folder URI chosen by the user. On success it moves
 * to a save prompt with Downloaded status; failures show an error message. API errors and other
 * exceptions fall back to different string resources when they carry no message. Cancellation is
 * rethrown.
 */
package app.requestdetails

import android.net.Uri
import app.ids2.R
import hellosign.error.HelloSignApiException
import saf.export.ExportResult
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun saveFolderSelectedJob(
    viewModel: RequestDetailsViewModel,
    uri: Uri,
    state: RequestDetailsViewState
) {
    try {
        // A null signature throws from !! and is handled by the generic Exception branch.
        when (val result = viewModel.signatureRequestDownloader.tryDownloadingFile(
            uri = uri,
            model = state.signature!!
        )) {
            is ExportResult.Error -> viewModel.showErrorMessage(result.errorMessage)
            is ExportResult.Success -> viewModel.setState {
                // Downloaded carries the folder URI that was passed in.
                copy(viewData = RemindSignersEvent.PromptSavingSignatureRequest(RequestDetailsFile.Downloaded(uri)))
            }
        }
    } catch (exception: HelloSignApiException) {
        // A message-less API exception shows the download-error string.
        val errorMessage = exception.message ?: viewModel.resources.getString(R.string.unknown_error_downloading_sr_file)
        viewModel.showErrorMessage(errorMessage)
    } catch (exception: CancellationException) {
        // Rethrown so coroutine cancellation reaches the caller; since CancellationException is an
        // Exception, the handler below would otherwise swallow it.
        throw exception
    } catch (exception: Exception) {
        val errorMessage = exception.message ?: viewModel.resources.getString(R.string.unknown_error_sharing_sr_file)
        viewModel.showErrorMessage(errorMessage)
    }
}
