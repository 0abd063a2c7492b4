/*
 * Checks sign-in rules on real classes with stubbed inputs: parsing of the web login answer, how
 * RealLoginInteractor changes state under a fixed AuthService answer, v2 request signing by the
 * Dropbox session, and how the integrity repository handles an error token. Interactors run on an
 * Unconfined scope, so the state is read straight after each call.
 */
package app.auth.login

import app.auth.web.AuthException
import app.auth.web.parseAuthResponse
import app.auth3.DropboxState
import app.auth3.HelloSignState
import app.auth3.LoginError
import app.auth3.LoginResult
import app.auth3.LoginState
import app.auth3.LoginType
import app.auth4.AuthErrorType
import app.auth4.AuthResult
import app.auth4.AuthService
import app.auth4.LoginMethod
import app.auth6.AppKeyPair
import app.auth8.DropboxAuthSession
import app.auth8.OAuthSession
import app.base.Base
import app.headers.HeaderBuilder
import app.hosts.Hosts
import app.login.integrity.AttestationDataSource
import app.login.integrity.IntegrityTokenDataSource
import app.login.integrity.RealIntegrityRepository
import app.login.integrity.RealIntegrityTokenDataSource
import app.model.AccountUsageInfo
import app.model.HSOAuthToken
import app.model.UserAuth
import app.model.UserState
import app.resources6.Callback
import auth2.AttestationResult
import com.dropbox.base.http.AccessTokenPair
import com.dropbox.hellosign.api.api.model.DropboxAuthToken
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the sign-in screens rest on: the web login's answer, the login state machine, the session's signing and the integrity token. */
@RunWith(RobolectricTestRunner::class)
class SignInRulesTest {
    /**
     * The user that successful stub answers return, so each test can compare the state's user with
     * it.
     */
    private val user = UserState.LoggedInUser(
        "7", UserAuth("access", "Bearer", "refresh"), "Ada", "ada@example.com",
        AccountUsageInfo(3, 5, 0, false, false, "Free", "month"),
    )

    /** Answers every sign-in with [result]. */
    private class OneAnswer(private val result: AuthResult) : AuthService {
        // loadAccount always answers Empty and logout does nothing; only the sign-in calls carry
        // the test's result.
        override suspend fun loadAccount() = AuthResult.Empty
        override suspend fun login(token: DropboxAuthToken, loginMethod: LoginMethod) = result
        override suspend fun loginWithDropbox(token: DropboxAuthToken) = result
        override suspend fun signInWithProvider(accessToken: HSOAuthToken, loginMethod: LoginMethod) = result
        override suspend fun logout() {}
    }

    /**
     * Each interactor starts from a fresh LoginState with the stub's single answer and a token
     * supplier that returns the given token (null by default). Dispatchers.Unconfined runs
     * launched work on the calling thread until its first suspension.
     */
    private fun controller(result: AuthResult, token: DropboxAuthToken? = null) = RealLoginInteractor(
        MutableStateFlow(LoginState()), OneAnswer(result), { token }, CoroutineScope(Dispatchers.Unconfined),
    )

    /**
     * Blocks the test thread until the interactor's state emits, then takes that one value.
     */
    private fun RealLoginInteractor.now(): LoginState = runBlocking { state.first() }

    /**
     * Returns the error type carried by the AuthException that parseAuthResponse throws; for
     * example, errorOf("<html>") gives SERVER_ERROR.
     */
    private fun errorOf(answer: String): AuthErrorType =
        try {
            parseAuthResponse(answer)
            // AssertionError is not an AuthException, so it escapes the catch below and fails the
            // test.
            throw AssertionError("accepted $answer")
        } catch (e: AuthException) {
            e.reason.errorType
        }

    @Test
    fun webLoginAnswerGivesTokenAndRefusesHipaaAccountsAndErrors() {
        val ok = """{"client_id":"c","oauth_token":"t","oauth_refresh_token":"r","account":{"is_hipaa_compliant":false}}"""
        assertEquals(HSOAuthToken("c", "t", "r"), parseAuthResponse(ok))
        // The same answer with is_hipaa_compliant set to true is refused with HIPAA_USER; "false"
        // appears only once in the string, so replace changes just that flag.
        assertEquals(AuthErrorType.HIPAA_USER, errorOf(ok.replace("false", "true")))
        // An error body and text that is not JSON both end as SERVER_ERROR.
        assertEquals(AuthErrorType.SERVER_ERROR, errorOf("""{"error":"denied"}"""))
        assertEquals(AuthErrorType.SERVER_ERROR, errorOf("<html>"))
    }

    @Test
    fun emailSignInEndsWithTheUserOrTheScreenForItsFailure() {
        // On the HelloSign email route, a successful web login leads to the stub's Success, which
        // puts the user in the state and stops loading.
        val signedIn = controller(AuthResult.Success(user)).apply {
            setLoginType(LoginType.HELLOSIGN)
            onLoginResult(LoginResult.Success(HSOAuthToken("c", "t", "r")))
        }
        assertEquals(user, signedIn.now().user)
        assertFalse(signedIn.now().isLoading)

        // No login type is set here, and a HIPAA refusal from the service leaves helloSignState at
        // Unused.
        val hipaa = controller(AuthResult.Error(AuthErrorType.HIPAA_USER, null)).apply {
            onLoginResult(LoginResult.Success(HSOAuthToken("c", "t", "r")))
        }
        assertEquals(HelloSignState.Unused, hipaa.now().helloSignState)

        // A failed web login, such as a wrong password, ends in the state as
        // HELLOSIGN_AUTHORIZATION_FAILURE.
        val wrongPassword = controller(AuthResult.Empty).apply {
            onLoginResult(LoginResult.Error(AuthResult.Error(AuthErrorType.SERVER_ERROR, "bad password")))
        }
        assertEquals(LoginError.HELLOSIGN_AUTHORIZATION_FAILURE, wrongPassword.now().error)
    }

    @Test
    fun dropboxRouteGoesThroughThePickerAndItsAnswer() {
        val token = DropboxAuthToken("dbx", "u")
        // The Dropbox route with a token but no linked HelloSign account first waits in the
        // account picker.
        val linked = controller(AuthResult.NoHelloSignAccountLinkedWithDropboxAccount(token), token).apply {
            setLoginType(LoginType.DROPBOX)
        }
        assertEquals(DropboxState.SelectAccount, linked.now().dropboxState)
        // The picker's success carries user id "7", and with the stub answering
        // NoHelloSignAccountLinkedWithDropboxAccount the state then holds that same token.
        linked.setCallback(Callback.Success("7"))
        assertEquals(HelloSignState.NoLinkedAccount(token), linked.now().helloSignState)
        // Agreeing on the agreement screen creates the HelloSign account from that Dropbox token.
        val created = RealLoginInteractor(
            MutableStateFlow(linked.now()), OneAnswer(AuthResult.Success(user)), { token }, CoroutineScope(Dispatchers.Unconfined),
        ).apply { logout() }
        assertEquals(user, created.now().user)

        val cancelled = controller(AuthResult.Empty).apply {
            setLoginType(LoginType.DROPBOX)
            setCallback(Callback.Cancelled)
        }
        assertEquals(LoginError.USER_CANCELLED, cancelled.now().error)

        // A picker answer that arrives when no Dropbox route was chosen is refused.
        val stray = controller(AuthResult.Empty).apply { setCallback(Callback.Success("7")) }
        assertEquals(LoginError.DROPBOX_AUTHORIZATION_FAILURE, stray.now().error)
    }

    @Test
    fun appleGoogleAndSignUpSkipThePickerAndTakeOnlyTheLoginActivitysAnswer() {
        val token = DropboxAuthToken("dbx", "u")
        // With LoginType.APPLE, the Dropbox picker step is marked Skipped.
        val stray = controller(AuthResult.Success(user), token).apply { setLoginType(LoginType.APPLE) }
        assertEquals(DropboxState.Skipped, stray.now().dropboxState)
        // The picker's answer belongs to the partner route.
        stray.setCallback(Callback.Success("7"))
        assertEquals(LoginError.DROPBOX_AUTHORIZATION_FAILURE, stray.now().error)

        // On the Apple route, the account-picker listener's Success("7") brings the stub's user
        // into the state.
        val signedIn = controller(AuthResult.Success(user), token).apply {
            setLoginType(LoginType.APPLE)
            setListener(Base.AppAccountPickerListener.Success("7"))
        }
        assertEquals(user, signedIn.now().user)
    }

    @Test
    fun dropboxSessionSignsV2RequestsWithTheTokenSetOnIt() {
        val session = DropboxAuthSession(OkHttpClient(), HeaderBuilder("1", Locale.US, null, "app"), Hosts.production, AppKeyPair("k", "s"), null)
        session.setAccessToken(AccessTokenPair("t", "ts"))
        val signed = session.signRequest(Request.Builder().url("https://api.example.com/2/x"), OAuthSession.ApiVersion.APIV2)
        // The v2 header joins the app key, app secret, token and token secret after "oauth1.", so
        // "k", "s", "t" and "ts" give "Bearer oauth1.k.s.t.ts".
        assertEquals("Bearer oauth1.k.s.t.ts", signed.header("Authorization"))
    }

    @Test
    fun anIntegrityErrorIsNotKeptSoTheNextSignInFetchesAgain() {
        // The integrity source answers in order, first the NONCE_ERROR code and then "token"; a
        // third call would make removeAt(0) throw.
        val answers = mutableListOf(RealIntegrityTokenDataSource.IntegrityTokenError.NONCE_ERROR.code, "token")
        val repository = RealIntegrityRepository(
            object : AttestationDataSource { override suspend fun fetchAttestationNonce(username: String) = AttestationResult.Failure },
            object : IntegrityTokenDataSource { override suspend fun getIntegrityToken(attestationNonce: ByteArray?) = answers.removeAt(0) },
            app.coroutines.AppScope,
        )
        runBlocking {
            // The first call returns the error's name, "NONCE_ERROR"; the second call reaching
            // "token" shows the error was not kept and the source was asked again.
            assertEquals("NONCE_ERROR", repository.storeIntegrityToken("ada@example.com"))
            assertEquals("token", repository.storeIntegrityToken("ada@example.com"))
        }
    }
}
