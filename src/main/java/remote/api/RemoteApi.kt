package remote.api

import account.api.AccountResponse
import api.draft.WelraRexResponse
import api.signature.response.SignatureRequestListResponse
import api.signature.response.SignatureRequestResponse
import app.notification2.NotificationRegisterRequest
import app.notification2.NotificationUnregisterRequest
import app.signature2.SendSignatureWithTemplateRequest
import app.signature2.SignatureRequestBody
import app.templates2.TemplateListResponse
import app.welrarex.request.CreateEmbeddedWelraRex
import hellosign.model.FileType
import hellosign.model.SearchQuery
import hellosign.model.SignatureStatus
import notificationresponse.NotificationRegisterResponse
import qg.s_2
import result.Result

/**
 * Extends SessionApi, so one implementation serves both the token calls and the content calls
 * below.
 */
interface RemoteApi : SessionApi {
    suspend fun resetPassword(email: String): Result<Unit>
    suspend fun submitRequest(request: CreateEmbeddedWelraRex): Result<WelraRexResponse>
    suspend fun deleteRecord(request: NotificationUnregisterRequest): Result<Unit>
    suspend fun updateSettings(
        encodedSignatureRequestId: String,
        request: SignatureRequestBody
    ): Result<SignatureRequestResponse>

    suspend fun fetchSettings(encodedSignatureRequestId: String): Result<SignatureRequestResponse>
    suspend fun uploadDocument(request: NotificationRegisterRequest): Result<NotificationRegisterResponse>
    /**
     * Paged listing: page and pageSize pick the slice, searchQuery may be null, and accountId is
     * required.
     */
    suspend fun listDocuments(
        page: Int,
        pageSize: Int,
        searchQuery: SearchQuery?,
        accountId: String
    ): Result<TemplateListResponse>

    /**
     * Same paging shape as listDocuments, but filtered by a nullable SignatureStatus.
     */
    suspend fun listTemplates(
        page: Int,
        pageSize: Int,
        status: SignatureStatus?,
        accountId: String
    ): Result<SignatureRequestListResponse>

    suspend fun listSignatures(
        page: Int,
        pageSize: Int,
        searchQuery: SearchQuery?,
        accountId: String
    ): Result<SignatureRequestListResponse>

    suspend fun fetchProfile(accountId: String): Result<AccountResponse>

    suspend fun deleteSession(encodedSignatureRequestId: String): Result<Unit>

    suspend fun saveDraft(request: SendSignatureWithTemplateRequest): Result<SignatureRequestResponse>
    /**
     * The only member without a Result wrapper; it returns Unit, so callers get no response value.
     */
    suspend fun sendSignatureRequest(encodedSignatureRequestId: String, request: s_2, fileType: FileType)
}
