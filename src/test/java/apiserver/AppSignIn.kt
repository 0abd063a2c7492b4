package apiserver

import app.auth4.AuthResult
import app.auth4.LoginMethod
import app.model.HSOAuthToken
import com.dropbox.app.hellosign.HelloSignAppComponent
import com.dropbox.app.hellosign.HelloSignApplication
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** Test helper: posts to the API server stand-in and reads its JSON answer. */
private fun ApiServer.post(path: String, body: RequestBody, token: String? = null): JSONObject {
    val request = Request.Builder().url(baseUrl() + path).post(body)
    token?.let { request.header("Authorization", "Bearer $it") }
    return OkHttpClient().newCall(request.build()).execute().use { JSONObject(it.body.string()) }
}

/**
 * Test helper: signs Ann in as the app's login page does (password login, the PKCE code, the app's tokens on the
 * stand-in), then through the app's own sign-in service.
 */
fun ApiServer.signInApp(app: HelloSignApplication): AuthResult {
    val json = "application/json".toMediaType()
    val login = post("/2/account/login_with_password", """{"email":"ann@example.com","password":"secret1"}""".toRequestBody(json))
    val code = post(
        "/2/auth/dauth",
        """{"app_key":"key","query":"response_type=code&code_challenge=v123&code_challenge_method=plain"}""".toRequestBody(json),
        login.getString("oauth2_access_token"),
    ).getString("code")
    val tokens = post("/mobile/authenticate", FormBody.Builder().add("code", code).add("code_verifier", "v123").build())
    return runBlocking {
        (app.appComponent as HelloSignAppComponent.Impl).authService.signInWithProvider(
            HSOAuthToken("client", tokens.getString("access_token"), tokens.getString("refresh_token")),
            LoginMethod.EMAIL_PASSWORD,
        )
    }
}
