package app.api

import app.model.AccountUsageInfo
import app.model.CCModel
import app.model.CompressedSignaturesModel
import app.model.MergeFieldModel
import app.model.SignatureRequestDraftModel
import app.model.SignerModel
import app.model.TemplateListModel
import app.model.TemplateModel
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import java.io.File

/**
 * Every call is a suspend function and must run in a coroutine. A failed call throws the app's
 * API exception types.
 */
interface SignatureRequestService {
    suspend fun createEmbeddedSignatureRequest(
        files: ArrayList<File>,
        signers: List<SignerModel>,
        subject: String,
        message: String,
        sendDocument: Boolean,
        allowCcs: Boolean,
    ): SignatureRequestDraftModel

    suspend fun createSignatureRequest(
        templates: List<TemplateModel>,
        signers: List<SignerModel>,
        mergeFieldModels: List<MergeFieldModel>,
        ccModels: List<CCModel>,
        title: String,
        message: String,
    ): SignatureRequestModel

    /**
     * Unregisters the push token given as signatureId from notifications.
     */
    suspend fun getEmbeddedSignUrl(
        signatureId: String,
    )

    /**
     * Lists only requests of the given type, paged by page and batchSize.
     */
    suspend fun listRequestsByType(
        type: SignatureRequestType,
        page: Int,
        batchSize: Int,
    ): CompressedSignaturesModel

    /**
     * Lists the account's templates, paged by page and pageSize.
     */
    suspend fun listTemplates(
        page: Int,
        pageSize: Int,
    ): TemplateListModel

    suspend fun getSignatureRequest(
        id: String,
    ): SignatureRequestModel

    suspend fun remindSigner(
        signatureRequestId: String,
        emailAddress: String,
    )

    suspend fun cancelSignatureRequest(
        id: String,
    )

    suspend fun removeSignatureRequest(
        id: String,
    )

    /**
     * Registers the push token given as id for notifications.
     */
    suspend fun deleteSignatureRequest(
        id: String,
    )

    /**
     * Downloads the request's PDF into a new file in the cache directory.
     */
    suspend fun downloadFiles(
        id: String,
    ): File

    suspend fun currentUser(): AccountUsageInfo
}
