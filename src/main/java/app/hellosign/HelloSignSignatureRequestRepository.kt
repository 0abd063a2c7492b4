/*
 * Implements SignatureRequestService by forwarding each call to the remote API and turning its
 * Result into an app model or a thrown exception. Every call passes through the private
 * throwMappedError extension. That extension returns successes unchanged. For failures, it maps
 * the exception, logs it, sends some kinds to the crash reporter and throws it. The two creation
 * methods also emit analytics: a state change once the request body is built, and an error event
 * before rethrowing a HelloSignApiException. Responses are converted to models together with the
 * logged-in user, and testMode is copied into both create requests.
 */
package app.hellosign

import app.scope.AppScope
import app.api.SignatureRequestService
import auth.oauth.ClientId
import app.crash.CrashReporter
import app.firebase.EnvironmentProvider
import app.hellosign.errors.ApiException
import app.hellosign.errors.ReportableApiException
import app.hellosign.LogTag.TAG
import app.logging.Logger
import app.model.AccountUsageInfo
import app.model.CCModel
import app.model.CompressedSignaturesModel
import app.model.MergeFieldModel
import app.model.SignatureRequestDraftModel
import app.model.SignerModel
import app.model.TemplateListModel
import app.model.TemplateModel
import app.model.UserState
import app.notification2.NotificationRegisterRequest
import app.notification2.NotificationUnregisterRequest
import app.signature2.SendSignatureRequestWithTemplateRequest
import app.text.reportSrError
import app.text.reportSrStateChange
import app.text.toSignType
import analytics.events.EventTracker
import api.model.formfield.SignatureRequestCustomField
import api.model.formfield.SignatureRequestId
import api.model.formfield.Signer
import api.template.model.TemplateId
import app.welrarex.request.CreateEmbeddedUnclaimedDraft
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import hellosign.error.HelloSignApiException
import hellosign.error.WrappedApiException
import hellosign.error.WrappedNetworkException
import hellosign.model.CCRecipient
import hellosign.model.EmailAddress
import hellosign.model.FileType
import hellosign.model.SearchQuery
import hellosign.model.SignatureStatus
import java.io.File
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import notifications.FirebaseToken
import notifications.Platform
import okio.buffer
import okio.sink
import okio.source
import zalvolor.events.SrStateType
import zalvolor.events.WorkflowType
import redaction.Redactor
import remote.api.RemoteApi
import result.Result
import signature.mapping.toSignatureRequest
import signature.mapping.toSignatureRequestModel
import signaturerequest.ReminderRequest
import toggle.Toggle as FeatureToggle

/**
 * One instance per AppScope; it holds the logged-in user, which every model conversion in this
 * class receives.
 */
@SingleIn(AppScope::class)
class HelloSignSignatureRequestRepository(
  private val helloSignApi: RemoteApi,
  val user: UserState.LoggedInUser,
  private val testMode: Boolean,
  val analyticsLogger: EventTracker,
  private val cacheDir: File,
  private val environmentConfigStorage: EnvironmentProvider,
  private val pendingYourSignatureGating: FeatureToggle
) : SignatureRequestService {

  /**
   * The id is sent unchanged, and the response's signatureRequest is converted using the logged-in
   * user.
   */
  override suspend fun getSignatureRequest(id: String): SignatureRequestModel =
    helloSignApi.getSignatureRequest(id).throwMappedError("Failed to retrieve signature request").map {
      toSignatureRequestModel(it.signatureRequest, user)
    }

  override suspend fun downloadFiles(id: String): File {
    // createTempFile gives each call a unique name in cacheDir, so repeated downloads never
    // overwrite each other; on success the method returns this File, not anything taken from the
    // response.
    val file = File.createTempFile("download", ".pdf", cacheDir)
    val outputStream = file.sink().buffer()
    return helloSignApi.sendSignatureRequest(id, outputStream, FileType.PDF)
      .throwMappedError(message = "Failed to download signature request")
      .map { file }
  }

  override suspend fun removeSignatureRequest(id: String) {
    helloSignApi.removeSignatureRequest(id)
      .throwMappedError("Failed to remove signature request")
  }

  override suspend fun cancelSignatureRequest(id: String) {
    helloSignApi.cancelSignatureRequest(id).throwMappedError("Failed to cancel signature request")
  }

  /**
   * The account is requested with a null argument. Missing quotas leave the three counts null,
   * missing paid flags become false, and a missing plan name or period becomes an empty string.
   */
  override suspend fun currentUser(): AccountUsageInfo =
    helloSignApi.getAccount(null).throwMappedError("Failed to get account usage info").map {
      it.account.let { account ->
        AccountUsageInfo(
          remainingDocuments = account.quotas?.documentsLeft,
          remainingTemplates = account.quotas?.templates,
          remainingApiSignatures = account.quotas?.apiSignatureRequestsLeft,
          isPaidHs = account.isPaidHs ?: false,
          isPaidHf = account.isPaidHf ?: false,
          hsPlanName = account.hsPlanName ?: "",
          hsPeriod = account.hsPeriod ?: ""
        )
      }
    }

  /**
   * The page and pageSize values are passed through as given, and the response is converted by
   * toSignatureRequest.
   */
  override suspend fun listTemplates(page: Int, pageSize: Int): TemplateListModel {
    return helloSignApi.listTemplates(page = page, pageSize = pageSize).throwMappedError("Failed to get paged templates").map {
      toSignatureRequest(it)
    }
  }

  override suspend fun deleteSignatureRequest(id: String): Unit =
    helloSignApi.registerNotifications(NotificationRegisterRequest(Platform.ANDROID, token = FirebaseToken(id)))
      .throwMappedError("Failed to register FCM token").let { }

  override suspend fun createSignatureRequest(
    templates: List<TemplateModel>,
    signers: List<SignerModel>,
    mergeFieldModels: List<MergeFieldModel>,
    ccModels: List<CCModel>,
    title: String,
    message: String
  ): SignatureRequestModel {
    // Each signer becomes a template signer with its role, while templates, merge fields and CCs
    // map one to one; metadata is always empty. The FINAL state change is logged inside also,
    // after the body is built and before saveDraft runs, so it is recorded even when the call then
    // fails.
    return try {
      helloSignApi.saveDraft(
        body = SendSignatureRequestWithTemplateRequest(
          signers = signers.map {
            Signer.TemplateSigner(
              name = it.signerName,
              emailAddress = EmailAddress.of(it.signerEmail),
              role = it.signerRole
            )
          },
          templateIds = templates.map { TemplateId(it.id) },
          customFields = mergeFieldModels.map { SignatureRequestCustomField.CustomFieldText(name = it.name, value = it.value) },
          ccs = ccModels.map { CCRecipient(emailAddress = EmailAddress.of(it.email), role = it.role) },
          message = message,
          metadata = emptyMap(),
          subject = title,
          testMode = testMode
        ).also { _ ->
          analyticsLogger.reportSrStateChange(
            type = WorkflowType.TEMPLATE,
            stateType = SrStateType.FINAL
          )
        }
      ).throwMappedError("Failed to create signature request from template")
        .map { toSignatureRequestModel(it.signatureRequest, user) }
    } catch (e: HelloSignApiException) {
      // Only a HelloSignApiException gets this error event; any other exception leaves the method
      // without it.
      analyticsLogger.reportSrError(
        type = WorkflowType.TEMPLATE,
        stateType = SrStateType.FINAL,
        e = e
      )
      // The same exception is rethrown, so callers see exactly what throwMappedError threw.
      throw e
    }
  }

  override suspend fun remindSigner(
    signatureRequestId: String,
    emailAddress: String
  ) {
    // The raw address is wrapped by EmailAddress.of, and the result is only checked for failure;
    // nothing is returned.
    helloSignApi.sendSignatureRequestReminder(signatureRequestId, ReminderRequest(EmailAddress.of(emailAddress)))
      .throwMappedError("Failed to remind signer")
  }

  override suspend fun getEmbeddedSignUrl(
    signatureId: String
  ) {
    helloSignApi.unregisterNotifications(NotificationUnregisterRequest(FirebaseToken(signatureId)))
      .throwMappedError("Failed to unregister FCM token")
  }

  override suspend fun createEmbeddedSignatureRequest(
    files: ArrayList<File>,
    signers: List<SignerModel>,
    subject: String,
    message: String,
    sendDocument: Boolean,
    allowCcs: Boolean
  ): SignatureRequestDraftModel {
    // The client id comes from the current environment config and the requester is the logged-in
    // user's email. Each file is sent as its name paired with a newly opened buffered source.
    // sendDocument picks SEND_DOCUMENT when true and REQUEST_SIGNATURE otherwise, and the same
    // flag picks the analytics workflow type through toSignType.
    return try {
      helloSignApi.submitRequest(
        request = CreateEmbeddedUnclaimedDraft(
          clientId = ClientId(environmentConfigStorage.config.clientId),
          requesterEmailAddress = EmailAddress.of(user.userEmail),
          signers = signers.map {
            // Each signer's order value is passed through unchanged from its SignerModel.
            Signer.SignatureRequestSigner(it.signerName, EmailAddress.of(it.signerEmail), it.order)
          },
          files = files.map { it.name to it.source().buffer() },
          subject = subject,
          message = message,
          testMode = testMode,
          allowCcs = allowCcs,
          type = if (sendDocument) CreateEmbeddedUnclaimedDraft.Type.SEND_DOCUMENT else CreateEmbeddedUnclaimedDraft.Type.REQUEST_SIGNATURE
        ).also {  _ ->
          analyticsLogger.reportSrStateChange(
            type = sendDocument.toSignType(),
            stateType = SrStateType.DRAFT
          )
        }
      ).throwMappedError("Failed to create signature request draft")
        .map { SignatureRequestDraftModel(it.unclaimedDraft.claimUrl) }
    } catch (e: HelloSignApiException) {
      // The error event uses the DRAFT state, matching the state change logged when the body was
      // built.
      analyticsLogger.reportSrError(
        type = sendDocument.toSignType(),
        stateType = SrStateType.DRAFT,
        e = e
      )
      throw e
    }
  }

  override suspend fun listRequestsByType(
    type: SignatureRequestType,
    page: Int,
    batchSize: Int
  ): CompressedSignaturesModel {
    val pageSize = batchSize
    // The toggle picks the filter style: enabled sends a SignatureStatus, disabled sends a
    // SearchQuery. Both when expressions cover the four request types with no else branch, so a
    // new type must be handled in both before this compiles.
    val response = if (pendingYourSignatureGating.isFeatureEnabled) {
      helloSignApi.listSignatureRequests(
        status =
          when (type) {
            SignatureRequestType.PendingYourSignature -> SignatureStatus.AWAITING_MY_SIGNATURE
            SignatureRequestType.OutForSignature -> SignatureStatus.OUT_FOR_SIGNATURE
            SignatureRequestType.Signed -> SignatureStatus.COMPLETED
            SignatureRequestType.Declined -> SignatureStatus.DECLINED
          },
        pageSize = pageSize,
        page = page
      )
    } else {
      helloSignApi.listSignatureRequests(
        query =
          when (type) {
            SignatureRequestType.PendingYourSignature -> SearchQuery.none()
            SignatureRequestType.Signed -> SearchQuery.any()
            SignatureRequestType.OutForSignature -> SearchQuery.empty()
            SignatureRequestType.Declined -> SearchQuery.defaults()
          },
        pageSize = pageSize,
        page = page
      )
    }

    // Missing numResults or numPages become 0, so an empty listing reports 0 results and 0 pages
    // instead of null.
    return response.throwMappedError("Failed to retrieve signature requests")
      .map { response ->
        CompressedSignaturesModel(
          response.signatureRequests.map { toSignatureRequestModel(it, user) },
          response.listInfoResponse.numResults ?: 0,
          response.listInfoResponse.numPages ?: 0
        )
      }
  }

  /**
   * Returns the success, or logs the failure mapped to the app's exception types and throws it.
   */
  private fun <T> Result<T>.throwMappedError(message: String): Result.Success<T> {
    // Success is returned as is, so callers can chain map on it; both failure branches end by
    // throwing and never return.
    return when (this) {
      is Result.Success -> this
      is Result.Failure -> {
        // Timeouts and unknown hosts are wrapped as WrappedApiException, and TLS handshake or
        // certificate errors as WrappedNetworkException; any other exception is kept unchanged.
        val result = when (exception) {
          is SocketTimeoutException,
          is UnknownHostException
          -> WrappedApiException(exception)
          is SSLHandshakeException,
          is CertificateException
          -> WrappedNetworkException(exception)
          else -> exception
        }
        // Only this debug line gets the unredacted message. Every later step uses the redacted
        // message, and the warning path also sanitizes the exception.
        Logger.d(TAG, message, result)
        val redactedMessage = Redactor.redact(message)
        // Only these failures go to the crash reporter; the rest are just logged.
        if (result is ReportableApiException || result is WrappedNetworkException) {
          // Marked as not unhandled because the exception is still thrown to the caller below.
          CrashReporter.reportException(
            redactedMessage,
            result,
            isUnhandled = false
          )
        } else {
          Logger.w(TAG, redactedMessage, Redactor.sanitize(result))
        }
        // The mapped exception is thrown, not the original, so callers receive the wrapped types.
        throw result
      }
      is Result.FailureWithResponse -> {
        // Only an ApiException is converted. It becomes a HelloSignApiException built from the
        // connection value, the name's name, the message and the original exception, and that is
        // the type the creation methods catch.
        val result = when (exception) {
          is ApiException -> {
            val apiException = exception
            HelloSignApiException(
              apiException.connection.value,
              apiException.name.name,
              apiException.message,
              apiException
            )
          }
          else -> exception
        }
        // Logging, redaction and crash reporting follow the same rules as the Failure branch.
        Logger.d(TAG, message, result)
        val redactedMessage = Redactor.redact(message)
        // Only these failures go to the crash reporter; the rest are just logged.
        if (result is ReportableApiException || result is WrappedNetworkException) {
          CrashReporter.reportException(
            redactedMessage,
            result,
            isUnhandled = false
          )
        } else {
          Logger.w(TAG, redactedMessage, Redactor.sanitize(result))
        }
        throw result
      }
    }
  }
}
