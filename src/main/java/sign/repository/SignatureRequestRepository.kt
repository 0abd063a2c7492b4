package sign.repository

import androidx.paging.PagingData
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * The signature requests of the signed-in user: read, download, remind, create from templates,
 * page through by type and delete.
 */
interface SignatureRequestRepository {
    suspend fun getSignatureRequest(signatureRequestId: String): SignatureRequestModel

    suspend fun downloadSignatureRequest(signatureRequestId: String): File

    suspend fun sendEmailReminder(signatureRequestId: String, emails: ArrayList<String>)

    suspend fun createSignatureRequestFromTemplates(
        signatureRequestModel: SignatureRequestFromTemplatesModel,
    ): SignatureRequestModel

    fun pagedSignatureRequests(type: SignatureRequestType, pageSize: Int): Flow<PagingData<SignatureRequestModel>>

    suspend fun deleteSignatureRequest(signatureRequest: SignatureRequestModel)
}
