package sign.repository

import android.net.Uri
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import saf.export.ExportResult

/**
 * Saves a signature request's PDF to a document the user picked.
 */
interface FileDownloadRepository {
    suspend fun tryDownloadingFile(uri: Uri, model: SignatureRequestModel): ExportResult
}
