package app.api

/**
 * Every call is a suspend function and must run in a coroutine. The error side of each result is
 * typed as a nullable SignatureRequestApiError.
 */
interface SignatureRequestService {
    suspend fun createEmbeddedSignatureRequest(
        melraVik: java.util.ArrayList<com.dropbox.hellosign.signature.api.model.SubSigningOptions?>,
        files: MutableList<kotlin.String?>,
        title: String,
        message: String,
        useTextTags: Boolean,
        hideTextTags: Boolean,
    ): NetworkResponse<EmbeddedRequestResponse, SignatureRequestApiError?>

    suspend fun createSignatureRequest(
        signerEmailAddressList: MutableList<kotlin.String?>,
        signerNamesList: MutableList<kotlin.String?>,
        ccEmailAddresses: MutableList<kotlin.String?>,
        files: MutableList<kotlin.String?>,
        title: String,
        message: String,
    ): NetworkResponse<SingleSignatureRequestGetResponse, SignatureRequestApiError?>

    suspend fun getEmbeddedSignUrl(
        signatureId: String,
    ): NetworkResponse<EmbeddedSigningResponse, SignatureRequestApiError?>

    /**
     * Lists only requests of the given type. It is paged by page and pageSize, like
     * listSignatureRequests.
     */
    suspend fun listRequestsByType(
        requestType: com.dropbox.hellosign.api.api.model.SignatureRequestType,
        page: Int,
        pageSize: Int,
    ): NetworkResponse<ListSignatureRequestsResponse, SignatureRequestApiError?>

    suspend fun listSignatureRequests(
        page: Int,
        pageSize: Int,
    ): NetworkResponse<ListSignatureRequestsResponse, SignatureRequestApiError?>

    suspend fun getSignatureRequest(
        signatureId: String,
    ): NetworkResponse<SingleSignatureRequestGetResponse, SignatureRequestApiError?>

    suspend fun updateSignerEmail(
        signatureId: String,
        email: String,
    ): NetworkResponse<SingleSignatureRequestGetResponse, SignatureRequestApiError?>

    /**
     * The success body is typed as Any, so callers should not rely on its contents.
     */
    suspend fun cancelSignatureRequest(
        signatureId: String,
    ): NetworkResponse<Any, SignatureRequestApiError?>

    suspend fun deleteSignatureRequest(
        signatureId: String,
    ): NetworkResponse<Any, SignatureRequestApiError?>

    /**
     * Returns the raw OkHttp ResponseBody, which the caller must consume and close to release the
     * connection.
     */
    suspend fun downloadFiles(
        signatureId: String,
    ): NetworkResponse<okhttp3.ResponseBody, SignatureRequestApiError?>

    suspend fun remindSigners(
        signatureId: String,
    ): NetworkResponse<Any, SignatureRequestApiError?>

    suspend fun getCurrentUser(): NetworkResponse<MemberUserModel, SignatureRequestApiError?>

}
