/*
 * Implements the remote signing API over a Ktor HttpClient. Each call resolves its URL from the
 * session endpoint store, sends a GET or POST, decodes the typed body and wraps the outcome in
 * Result. Session calls not overridden here go straight to the delegate. The two Dropbox sign-in
 * calls also go to the delegate, but on success they save the returned tokens and account into
 * TokenStorage. Two mutexes serialize the search-based template and signature-request listings,
 * and draft and template sends switch between JSON and multipart bodies depending on whether files
 * are attached.
 */
package hellosign.api.internal

import account.api.AccountResponse
import remote.api.RemoteApi
import remote.api.SessionApi
import oauth.response.TokenResponse
import app.ktor.writeTo
import app.welrarex.request.CreateEmbeddedUnclaimedDraft
import api.draft.UnclaimedDraftResponse
import app.hellosign.errors.ApiException
import filters.buildIdFilter
import app.signing.form.requestForm
import app.signing.form.templateForm
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import hellosign.auth2.JsonSettings
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import hellosign.model.FileType
import hellosign.model.SearchQuery
import hellosign.model.SignatureStatus
import app.notification2.NotificationRegisterRequest
import app.notification2.NotificationUnregisterRequest
import notificationresponse.NotificationRegisterResponse
import okio.BufferedSink
import parameters.merge
import requests.configureDownload
import result.Result
import search.queryParameters
import signaturerequest.ReminderRequest
import app.signature2.SendSignatureRequestWithTemplateRequest
import api.signature.response.SignatureRequestListResponse
import api.signature.response.SignatureRequestResponse
import sorting.sortParameters
import app.templates2.TemplateListResponse
import token.TokenPair
import token.TokenStorage
import kotlin.coroutines.coroutineContext

/**
 * Its only state of its own is the two mutexes. Endpoints come from the session store and tokens
 * are kept in TokenStorage, both outside this class.
 */
internal class RealHelloSignApi(
  private val client: HttpClient,
  private val tokenStorage: TokenStorage,
  private val delegate: SessionApi,
) : RemoteApi, SessionApi by delegate {
  /**
   * Serializes only the listSignatureRequests overload that takes a SearchQuery, so at most one
   * such request per instance is in flight at a time. The status-based overload never takes this
   * lock.
   */
  private val signatureRequestsMutex = Mutex()
  /**
   * Kept separate from the signature-request lock, so a template search never waits behind a
   * signature-request search.
   */
  private val templatesMutex = Mutex()
  /**
   * A getter rather than a stored value, so each request reads the session store at call time, and
   * a session change between calls takes effect on the next request.
   */
  private val endpoints get() = getSessionStore()

  /**
   * Posts with no body and never decodes the response, so success only means the client returned a
   * response without throwing.
   */
  override suspend fun removeSignatureRequest(id: String): Result<Unit> {
    return try {
      val response = client.post { url.takeFrom(endpoints.removeSignatureRequest(id)) }
      Result.Success(response, Unit)
    } catch (ex: ApiException) {
      Result.FailureWithResponse(ex.client, ex)
    } catch (ex: ResponseException) {
      Result.FailureWithResponse(ex.response, ex)
    } catch (ex: Exception) {
      Result.Failure(ex)
    }
  }

  /**
   * Thin public entry point; body selection and error mapping both happen in postUnclaimedDraft.
   */
  override suspend fun submitRequest(request: CreateEmbeddedUnclaimedDraft): Result<UnclaimedDraftResponse> {
    return postUnclaimedDraft(request)
  }

  /**
   * A null request is still passed to setBody, so what goes on the wire then depends on the
   * client's serializer. The response body is never decoded.
   */
  override suspend fun unregisterNotifications(request: NotificationUnregisterRequest?): Result<Unit> {
    return try {
      val response =
        client.post {
          url.takeFrom(endpoints.notificationUnregister)
          contentType(ContentType.Application.Json)
          setBody(request)
        }
      Result.Success(response, Unit)
    } catch (ex: ApiException) {
      Result.FailureWithResponse(ex.client, ex)
    } catch (ex: ResponseException) {
      Result.FailureWithResponse(ex.response, ex)
    } catch (ex: Exception) {
      Result.Failure(ex)
    }
  }

  override suspend fun authenticateWithDropbox(
    clientId: String,
    clientSecret: String,
  ): Result<TokenResponse> {
    // The delegate performs the actual exchange; this override only adds persistence of its
    // result.
    val response = delegate.authenticateWithDropbox(clientId, clientSecret)
    // Only a success touches TokenStorage. Any failure is returned unchanged and leaves the stored
    // tokens as they were.
    if (response is Result.Success) {
      val token = response.value
      // Stores the raw strings of both the access and refresh tokens in one update, together with
      // the account from the same response.
      tokenStorage.update(TokenPair(token.accessToken.token, token.refreshToken.token), response.value.account)
    }
    return response
  }

  override suspend fun sendSignatureRequestReminder(
    requestId: String,
    request: ReminderRequest?,
  ): Result<SignatureRequestResponse> {
    return try {
      val response =
        client.post {
          url.takeFrom(endpoints.remindSignatureRequest(requestId))
          contentType(ContentType.Application.Json)
          setBody(request)
        }
      // The body is decoded after the post returns, so a decoding error lands in the generic
      // Exception branch as a plain Failure without the response.
      val content = response.body<SignatureRequestResponse>()
      Result.Success(response, content)
    } catch (ex: ApiException) {
      Result.FailureWithResponse(ex.client, ex)
    } catch (ex: ResponseException) {
      Result.FailureWithResponse(ex.response, ex)
    } catch (ex: Exception) {
      Result.Failure(ex)
    }
  }

  override suspend fun createWithDropbox(
    clientId: String,
    clientSecret: String,
  ): Result<TokenResponse> {
    // Follows the same rule as authenticateWithDropbox: tokens are saved only when the delegate
    // reports success.
    val response = delegate.createWithDropbox(clientId, clientSecret)
    if (response is Result.Success) {
      val token = response.value
      tokenStorage.update(TokenPair(token.accessToken.token, token.refreshToken.token), response.value.account)
    }
    return response
  }

  override suspend fun getSignatureRequest(requestId: String): Result<SignatureRequestResponse> {
    return try {
      val response = client.get { url.takeFrom(endpoints.getSignatureRequest(requestId)) }
      val content = response.body<SignatureRequestResponse>()
      Result.Success(response, content)
    } catch (ex: ApiException) {
      Result.FailureWithResponse(ex.client, ex)
    } catch (ex: ResponseException) {
      Result.FailureWithResponse(ex.response, ex)
    } catch (ex: Exception) {
      Result.Failure(ex)
    }
  }

  override suspend fun registerNotifications(request: NotificationRegisterRequest?): Result<NotificationRegisterResponse> {
    return try {
      val response =
        client.post {
          url.takeFrom(endpoints.notificationRegister)
          contentType(ContentType.Application.Json)
          setBody(request)
        }
      val content = response.body<NotificationRegisterResponse>()
      Result.Success(response, content)
    } catch (ex: ApiException) {
      Result.FailureWithResponse(ex.client, ex)
    } catch (ex: ResponseException) {
      Result.FailureWithResponse(ex.response, ex)
    } catch (ex: Exception) {
      Result.Failure(ex)
    }
  }

  /**
   * For example, page 2 and pageSize 20 add page=2 and page_size=20, and the merged search and
   * sort parameters are appended after them.
   */
  override suspend fun listTemplates(
    page: Int,
    pageSize: Int,
    query: SearchQuery,
    sort: String,
  ): Result<TemplateListResponse> {
    return try {
      // Only the request itself is serialized; the body is read after the lock is released.
      val response =
        templatesMutex.withLock {
          client.get {
            url.takeFrom(endpoints.templates)
            parameter("page", page)
            parameter("page_size", pageSize)
            // merge combines the search and sort parameter sets into one, which is then appended
            // to the URL's existing parameters.
            url.parameters.appendAll(merge(queryParameters(query), sortParameters(sort)))
          }
        }
      val content = response.body<TemplateListResponse>()
      Result.Success(response, content)
    } catch (ex: ApiException) {
      Result.FailureWithResponse(ex.client, ex)
    } catch (ex: ResponseException) {
      Result.FailureWithResponse(ex.response, ex)
    } catch (ex: Exception) {
      Result.Failure(ex)
    }
  }

  /**
   * Filters by status instead of by a search query and runs without any lock, so concurrent calls
   * of this overload can overlap.
   */
  override suspend fun listSignatureRequests(
    page: Int,
    pageSize: Int,
    status: SignatureStatus?,
    sort: String,
  ): Result<SignatureRequestListResponse> {
    return try {
      val response =
        client.get {
          url.takeFrom(endpoints.signatureRequests)
          parameter("page", page)
          parameter("page_size", pageSize)
          // buildIdFilter receives the nullable status as it is, so what a null status adds to the
          // URL is decided there.
          url.parameters.appendAll(merge(buildIdFilter(status), sortParameters(sort)))
        }
      val content = response.body<SignatureRequestListResponse>()
      Result.Success(response, content)
    } catch (ex: ApiException) {
      Result.FailureWithResponse(ex.client, ex)
    } catch (ex: ResponseException) {
      Result.FailureWithResponse(ex.response, ex)
    } catch (ex: Exception) {
      Result.Failure(ex)
    }
  }

  override suspend fun listSignatureRequests(
    page: Int,
    pageSize: Int,
    query: SearchQuery,
    sort: String,
  ): Result<SignatureRequestListResponse> {
    return try {
      // Only the request itself is serialized; the body is read after the lock is released.
      val response =
        signatureRequestsMutex.withLock {
          client.get {
            url.takeFrom(endpoints.signatureRequests)
            parameter("page", page)
            parameter("page_size", pageSize)
            url.parameters.appendAll(merge(queryParameters(query), sortParameters(sort)))
          }
        }
      val content = response.body<SignatureRequestListResponse>()
      Result.Success(response, content)
    } catch (ex: ApiException) {
      Result.FailureWithResponse(ex.client, ex)
    } catch (ex: ResponseException) {
      Result.FailureWithResponse(ex.response, ex)
    } catch (ex: Exception) {
      Result.Failure(ex)
    }
  }

  /**
   * Adds an explicit bearer header only when a token is given; with null, no header is added here.
   */
  override suspend fun getAccount(bearerToken: String?): Result<AccountResponse> {
    return try {
      val response =
        client.get {
          url.takeFrom(endpoints.account)
          if (bearerToken != null) {
            bearerAuth(bearerToken)
          }
        }
      val content = response.body<AccountResponse>()
      Result.Success(response, content)
    } catch (ex: ApiException) {
      Result.FailureWithResponse(ex.client, ex)
    } catch (ex: ResponseException) {
      Result.FailureWithResponse(ex.response, ex)
    } catch (ex: Exception) {
      Result.Failure(ex)
    }
  }

  /**
   * As with removeSignatureRequest, only whether the call succeeds matters; the response content
   * is discarded.
   */
  override suspend fun cancelSignatureRequest(requestId: String): Result<Unit> {
    return try {
      val response = client.post { url.takeFrom(endpoints.cancelSignatureRequest(requestId)) }
      Result.Success(response, Unit)
    } catch (ex: ApiException) {
      Result.FailureWithResponse(ex.client, ex)
    } catch (ex: ResponseException) {
      Result.FailureWithResponse(ex.response, ex)
    } catch (ex: Exception) {
      Result.Failure(ex)
    }
  }

  /**
   * Goes through the private template sender, so a draft gets the same CC filtering, body choice
   * and sendWithTemplate endpoint as a templated send.
   */
  override suspend fun saveDraft(body: SendSignatureRequestWithTemplateRequest): Result<SignatureRequestResponse> {
    return sendSignatureRequest(body)
  }

  /**
   * Downloads the files of the request with requestId and writes them into outputSink, in the
   * format chosen by fileType.
   */
  override suspend fun sendSignatureRequest(
    requestId: String,
    outputSink: BufferedSink,
    fileType: FileType,
  ): Result<Unit> {
    val result: Result<Unit> =
      try {
        val response =
          client.get {
            url.takeFrom(endpoints.getSignatureRequestFiles(requestId))
            configureDownload()
            // The file type is turned into query parameters through toParameter and appended after
            // configureDownload has run.
            url.parameters.appendAll(fileType.toParameter())
          }
        Result.Success(response, Unit)
      } catch (ex: ApiException) {
        Result.FailureWithResponse(ex.client, ex)
      } catch (ex: ResponseException) {
        Result.FailureWithResponse(ex.response, ex)
      } catch (ex: Exception) {
        Result.Failure(ex)
      }
    // The downloaded body is written to the sink only after a successful request.
    if (result is Result.Success) {
      // This write sits outside the try, so an exception while writing to the sink reaches the
      // caller instead of becoming a Result.Failure. When the request fails, the sink is not
      // written at all.
      result.raw.writeTo(outputSink)
    }
    return result
  }

  private suspend fun postUnclaimedDraft(request: CreateEmbeddedUnclaimedDraft): Result<UnclaimedDraftResponse> {
    return try {
      val response =
        client.post {
          url.takeFrom(endpoints.unclaimedDraft)
          // Without files the draft goes as a JSON body. With files it goes as
          // multipart form data built with the shared JSON settings and the current coroutine
          // context.
          if (request.files == null) {
            contentType(ContentType.Application.Json)
            setBody(request)
          } else {
            // requestForm receives the shared JSON settings, the client and the current coroutine
            // context, all taken while the request is being built.
            val formData = request.requestForm(JsonSettings.json, client, coroutineContext)
            setBody(MultiPartFormDataContent(formData))
          }
        }
      val content = response.body<UnclaimedDraftResponse>()
      Result.Success(response, content)
    } catch (ex: ApiException) {
      Result.FailureWithResponse(ex.client, ex)
    } catch (ex: ResponseException) {
      Result.FailureWithResponse(ex.response, ex)
    } catch (ex: Exception) {
      Result.Failure(ex)
    }
  }

  /**
   * Sends a templated signature request with a filtered CC list. For example, three CCs with one
   * blank address send only two.
   */
  private suspend fun sendSignatureRequest(request: SendSignatureRequestWithTemplateRequest): Result<SignatureRequestResponse> {
    // CC entries without an email address are dropped before sending.
    val sanitized = request.copy(ccs = request.ccs.filter { !it.emailAddress.emailAddress.isBlank() })
    return try {
      val response =
        client.post {
          url.takeFrom(endpoints.sendWithTemplate)
          // The branch tests the unfiltered request, but copy keeps files unchanged, so this
          // gives the same answer as testing sanitized.
          if (request.files == null) {
            contentType(ContentType.Application.Json)
            setBody(sanitized)
          } else {
            // The form is built from sanitized, so the filtered CC list also applies when files
            // are uploaded.
            val formData = sanitized.templateForm(JsonSettings.json, client, coroutineContext)
            setBody(MultiPartFormDataContent(formData))
          }
        }
      val content = response.body<SignatureRequestResponse>()
      Result.Success(response, content)
    } catch (ex: ApiException) {
      Result.FailureWithResponse(ex.client, ex)
    } catch (ex: ResponseException) {
      Result.FailureWithResponse(ex.response, ex)
    } catch (ex: Exception) {
      Result.Failure(ex)
    }
  }
}
