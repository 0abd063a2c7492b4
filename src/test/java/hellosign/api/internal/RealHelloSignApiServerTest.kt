/*
 * Runs the app's HelloSign API client end to end against an in-process ApiServer under
 * Robolectric, with one account added before each test and the server stopped after it. Raw ktor
 * posts play the sign-in flow: a password login, then a PKCE authorization code. RealHelloSignApi
 * exchanges that code for a token pair, which lands in an in-memory TokenStorage. A second
 * RealHelloSignApi built on the stored access token then makes the authenticated calls, so signIn
 * has to run before any of them. The tests check that a sent draft shows up in the listing and
 * that error replies surface as ApiException names.
 */
package hellosign.api.internal

import account.model.Account
import app.hellosign.errors.ApiException
import app.hellosign.errors.ErrorName
import android.app.Application
import api.model.formfield.Signer
import apiserver.ApiServer
import apiserver.stopForApp
import app.welrarex.request.CreateEmbeddedUnclaimedDraft
import auth.oauth.ClientId
import endpoints.EndpointsProvider
import esign.Endpoints
import esign.SigningEnvironment
import esign.createEndpoints
import hellosign.auth2.JsonSettings
import hellosign.model.EmailAddress
import hellosign.model.SearchQuery
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.Result
import token.TokenPair
import token.TokenStorage

/**
 * Signs in, creates a signature request from a file through the app's own API client and lists
 * it, against the API server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealHelloSignApiServerTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = ApiServer.startForApp(null)
        // The one account every test signs in as; signIn posts exactly this email and password, so
        // changing either here breaks both tests.
        server.addAccount("ann@example.com", "secret1", "Ann", "Lee")
    }

    @After
    fun tearDown() {
        server.stopForApp()
    }

    /**
     * Builds a new client on each call; with no token the default request adds no Authorization
     * header, and with one every request carries it as a bearer token. expectSuccess makes a
     * non-success status fail the call instead of returning a body.
     */
    private fun client(token: String? = null) = HttpClient(OkHttp) {
        expectSuccess = true
        install(ContentNegotiation) { json(JsonSettings.json) }
        HttpResponseValidator { helloSignResponseValidator() }
        defaultRequest { token?.let { bearerAuth(it) } }
    }

    /**
     * Returns the raw response text, so callers pick fields out with field rather than through
     * typed models.
     */
    private suspend fun post(path: String, body: String, token: String? = null): String =
        client(token).post(server.baseUrl() + path) {
            contentType(ContentType.Application.Json)
            setBody(body)
        }.bodyAsText()

    /**
     * Reads one top-level field of a JSON object as its string content; getValue throws
     * NoSuchElementException when the field is absent.
     */
    private fun field(json: String, name: String) =
        Json.parseToJsonElement(json).jsonObject.getValue(name).jsonPrimitive.content

    private val endpoints = object : EndpointsProvider {
        override val endpoints: Endpoints get() = SigningEnvironment.PRODUCTION.createEndpoints()
    }

    /**
     * Every pair handed to the storage, in order, nulls included; signIn expects exactly one entry
     * after sign-in, so stored.single() throws if the API stored nothing or stored twice.
     */
    private val stored = mutableListOf<TokenPair?>()

    private val storage = object : TokenStorage {
        override suspend fun update(pair: TokenPair?, account: Account?) {
            stored += pair
        }

        // The bearer token is whatever was stored last, so a later update with null leaves no
        // token.
        override suspend fun bearerToken(): TokenPair? = stored.lastOrNull()
    }

    /** Signs in as the sign-in flow does and returns the API client on the user's token. */
    private suspend fun signIn(auth: RealHelloSignAuthorizationApi): RealHelloSignApi {
        // The v2 sign-in and the PKCE code, as the sign-in flow gets them.
        val login = post("/2/account/login_with_password", """{"email":"ann@example.com","password":"secret1"}""")
        // The login reply's OAuth2 access token authorizes this call; with
        // code_challenge_method=plain the challenge is the verifier itself, so the same
        // verifier123 must be passed when the code is exchanged.
        val code = post(
            "/2/auth/dauth",
            """{"app_key":"key","query":"response_type=code&code_challenge=verifier123&code_challenge_method=plain"}""",
            field(login, "oauth2_access_token"),
        )
        // No token on this client: the code exchange itself supplies the credentials, and the
        // resulting pair goes to storage.
        val signIn = RealHelloSignApi(client(), storage, auth).authenticateWithDropbox(field(code, "code"), "verifier123")
        assertTrue(signIn is Result.Success<*>)
        // A second client on the stored access token, so the calls after sign-in are
        // authenticated.
        return RealHelloSignApi(client(stored.single()!!.access), storage, auth)
    }

    @Test
    fun createdRequestIsListed() = runBlocking {
        val api = signIn(RealHelloSignAuthorizationApi(client(), endpoints))
        val draft = api.submitRequest(
            CreateEmbeddedUnclaimedDraft(
                clientId = ClientId("client"),
                requesterEmailAddress = EmailAddress("ann@example.com"),
                signers = listOf(Signer.SignatureRequestSigner(name = "Bob", emailAddress = EmailAddress("bob@example.com"))),
                files = listOf("lease.txt" to Buffer().writeUtf8("Lease agreement")),
                subject = "Lease",
            )
        ).unwrap()
        // The editor page's Send turns the draft into a request.
        val sent = post(draft.unclaimedDraft.claimUrl.substringAfter(server.baseUrl()).substringBefore("?") + "/send", "{}")
        // The post above strips the server's base URL and the query from the claim URL and appends
        // /send. For example, base + "/d/7?x=1" becomes "/d/7/send". Its reply carries the new
        // request's signatureRequestId.
        val id = field(sent, "signatureRequestId")

        // Page 1 with up to ten entries and no search; the listing must hold exactly the one sent
        // request.
        val list = api.listSignatureRequests(1, 10, SearchQuery.empty(), "").unwrap()
        assertEquals(listOf(id), list.signatureRequests.map { it.id.id })
        assertEquals("Lease", list.signatureRequests.single().title)
        // Checks the documents-left quota the server reports for the account once this one request
        // exists.
        assertEquals(2, api.getAccount(null).unwrap().account.quotas?.documentsLeft)
    }

    @Test
    fun serviceErrorsBecomeApiExceptions() = runBlocking {
        val auth = RealHelloSignAuthorizationApi(client(), endpoints)
        // The token endpoint answers in its own error format, the other routes in the general one.
        val badCode = auth.authenticateWithDropbox("no-such-code", "verifier123")
        // An unknown code comes back as a failure carrying the response, not as a thrown
        // exception.
        assertEquals(ErrorName.INVALID_GRANT, ((badCode as Result.FailureWithResponse).exception as ApiException).name)
        // Reuses the same auth API to sign in, then asks for a request id the server never
        // created.
        val missing = signIn(auth).getSignatureRequest("no-such-request")
        assertEquals(ErrorName.NOT_FOUND, ((missing as Result.FailureWithResponse).exception as ApiException).name)
    }
}
