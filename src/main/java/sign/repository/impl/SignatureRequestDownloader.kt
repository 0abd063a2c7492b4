/*
 * Saves a signature request's file to a Uri the caller chose. It downloads the file through the
 * repository using the model's id, then passes that file to the SAF exporter and logs both steps.
 * One instance is shared per AppScope.
 */
package sign.repository.impl

import app.scope.AppScope
import android.net.Uri
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import saf.export.ExportResult
import saf.export.SafFileExporter
import app.logging.Logger2
import sign.repository.FileDownloadRepository
import sign.repository.SignatureRequestRepository

@SingleIn(clazz = AppScope::class)
class SignatureRequestDownloader(
    private val signaturesRepository: SignatureRequestRepository,
    private val safFileExporter: SafFileExporter,
) : FileDownloadRepository {
    private val tag = SignatureRequestDownloader::class.java.simpleName

    override suspend fun tryDownloadingFile(uri: Uri, model: SignatureRequestModel): ExportResult {
        // This call isn't wrapped in a try, so download exceptions reach the caller, and
        // ExportResult only reports how the export went.
        val downloadedFile = signaturesRepository.downloadSignatureRequest(model.id())
        Logger2.logDebug(tag, "Downloaded file $downloadedFile", null)
        // apply logs the exporter's result and returns it unchanged.
        return safFileExporter.exportFileToUri(downloadedFile, uri).apply {
            Logger2.logDebug(tag, "Finished saving file with status $this", null)
        }
    }

}
