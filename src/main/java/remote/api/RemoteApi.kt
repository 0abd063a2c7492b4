/*
 * Declares the suspend calls for signature requests, templates, drafts, notifications and account
 * data. Each call answers with a Result typed to its response, or to Unit where there is no
 * payload. Extending SessionApi lets one implementation serve both the sign-in calls and these
 * data calls.
 */
package remote.api

import account.api.AccountResponse
import api.draft.UnclaimedDraftResponse
import api.signature.response.SignatureRequestListResponse
import api.signature.response.SignatureRequestResponse
import app.notification2.NotificationRegisterRequest
import app.notification2.NotificationUnregisterRequest
import app.signature2.SendSignatureRequestWithTemplateRequest
import app.templates2.TemplateListResponse
import app.welrarex.request.CreateEmbeddedUnclaimedDraft
import hellosign.model.FileType
import hellosign.model.SearchQuery
import hellosign.model.SignatureStatus
import notificationresponse.NotificationRegisterResponse
import okio.BufferedSink
import result.Result
import signaturerequest.ReminderRequest

interface RemoteApi : SessionApi {
    suspend fun removeSignatureRequest(id: String): Result<Unit>
    suspend fun submitRequest(request: CreateEmbeddedUnclaimedDraft): Result<UnclaimedDraftResponse>
    /**
     * The request may be null; the Unit result reports only whether the call succeeded.
     */
    suspend fun unregisterNotifications(request: NotificationUnregisterRequest?): Result<Unit>
    suspend fun sendSignatureRequestReminder(
        requestId: String,
        request: ReminderRequest?
    ): Result<SignatureRequestResponse>

    suspend fun getSignatureRequest(requestId: String): Result<SignatureRequestResponse>
    /**
     * Takes a nullable registration request and returns the registration response wrapped in a
     * Result.
     */
    suspend fun registerNotifications(request: NotificationRegisterRequest?): Result<NotificationRegisterResponse>
    /**
     * Paged listing: page and pageSize pick the slice, query filters and sort orders it.
     */
    suspend fun listTemplates(
        page: Int,
        pageSize: Int,
        query: SearchQuery = SearchQuery.any(),
        sort: String = ""
    ): Result<TemplateListResponse>

    /**
     * Same paging shape as listTemplates, but filtered by a nullable SignatureStatus.
     */
    suspend fun listSignatureRequests(
        page: Int,
        pageSize: Int,
        status: SignatureStatus?,
        sort: String = ""
    ): Result<SignatureRequestListResponse>

    /**
     * Overload that takes a SearchQuery in place of a status. A null third argument can only match
     * the nullable status version, so such a call is never ambiguous.
     */
    suspend fun listSignatureRequests(
        page: Int,
        pageSize: Int,
        query: SearchQuery,
        sort: String = ""
    ): Result<SignatureRequestListResponse>

    /**
     * The bearer token is nullable; the account response comes back wrapped in a Result.
     */
    suspend fun getAccount(bearerToken: String?): Result<AccountResponse>

    suspend fun cancelSignatureRequest(requestId: String): Result<Unit>

    /**
     * Takes a template-based request body and answers with a signature request response.
     */
    suspend fun saveDraft(body: SendSignatureRequestWithTemplateRequest): Result<SignatureRequestResponse>
    /**
     * Downloads the request's files into outputSink.
     */
    suspend fun sendSignatureRequest(requestId: String, outputSink: BufferedSink, fileType: FileType): Result<Unit>
}
