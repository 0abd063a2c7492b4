/*
 * Implements the signature request repository by running each suspending call on the IO dispatcher
 * and passing it straight to the signature request service. Paged listing does not suspend: it
 * returns a Pager flow whose factory builds a new SignatureRequestPagingSource from the same type,
 * page size, service and dispatchers. Deletion picks between cancelling and removing based on the
 * request's type. Reminders go out concurrently, one call per email address.
 */
package sign.repository.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api.SignatureRequestService
import app.coroutines.DispatcherSet
import app.scope.AppScope
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.withContext
import sign.repository.SignatureRequestFromTemplatesModel
import sign.repository.SignatureRequestRepository
import java.io.File

@SingleIn(AppScope::class)
class HelloSignSignaturesRepository(
    private val dispatchers: DispatcherSet,
    private val api: SignatureRequestService,
) : SignatureRequestRepository {

    override suspend fun getSignatureRequest(
        signatureRequestId: String,
    ): SignatureRequestModel = withContext(dispatchers.io) {
        api.getSignatureRequest(signatureRequestId)
    }

    override suspend fun downloadSignatureRequest(
        signatureRequestId: String,
    ): File = withContext(dispatchers.io) {
        api.downloadFiles(signatureRequestId)
    }

    override suspend fun sendEmailReminder(
        signatureRequestId: String,
        emails: ArrayList<String>,
    ) = withContext(dispatchers.io) {
        // Starts one reminder call per address at the same time and waits for all of them to
        // finish before looking for failures; an empty list makes no calls and simply returns
        // Unit.
        coroutineScope {
            emails.map { email ->
                async {
                    api.remindSigner(
                        signatureRequestId = signatureRequestId,
                        emailAddress = email,
                    )
                }
            }.also { it.joinAll() }
                // Re-throw any exceptions which occurred
                .mapNotNull { it.getCompletionExceptionOrNull() }
                .firstOrNull()
                ?.let { throw it }
            // Gives the block an explicit Unit result, so the chained expression above is not what
            // the function returns.
            Unit
        }
    }

    override suspend fun createSignatureRequestFromTemplates(
        signatureRequestModel: SignatureRequestFromTemplatesModel,
    ): SignatureRequestModel = withContext(dispatchers.io) {
        api.createSignatureRequest(
            signatureRequestModel.templates,
            signatureRequestModel.signers,
            signatureRequestModel.mergeFields,
            signatureRequestModel.ccs,
            signatureRequestModel.title,
            signatureRequestModel.message,
        )
    }

    /**
     * The factory is called again on every refresh or invalidation, because the Paging library
     * never reuses an invalidated PagingSource; each source gets the same pageSize that configures
     * the Pager.
     */
    override fun pagedSignatureRequests(
        type: SignatureRequestType,
        pageSize: Int,
    ): Flow<PagingData<SignatureRequestModel>> = Pager(
        config = PagingConfig(pageSize = pageSize),
        pagingSourceFactory = {
            SignatureRequestPagingSource(
                type = type,
                api = api,
                dispatchers = dispatchers,
                pageSize = pageSize,
            )
        },
    ).flow

    override suspend fun deleteSignatureRequest(
        signatureRequest: SignatureRequestModel,
    ): Unit = withContext(dispatchers.io) {
        // Requests still in progress are cancelled, while finished ones (declined or signed) are
        // removed; each branch uses the request's id.
        when (signatureRequest.type()) {
            SignatureRequestType.OutForSignature,
            SignatureRequestType.PendingYourSignature ->
                api.cancelSignatureRequest(signatureRequest.id())
            SignatureRequestType.Declined,
            SignatureRequestType.Signed ->
                api.removeSignatureRequest(signatureRequest.id())
        }

        // The when is used as a statement, so the block needs an explicit Unit to match the
        // declared return type.
        Unit
    }
}
