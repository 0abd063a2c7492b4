package apiserver

import android.content.ComponentName
import android.content.Intent
import com.dropbox.app.hellosign.HelloSignApplication
import com.dropbox.hellosign.home.impl.view.HelloSignHomeActivity
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import screens.EmailLogin
import java.io.File

/** Test helper: [json] in a temporary seed file; its path. */
fun seedFile(json: String): String = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(json) }.path

/** Test helper: starts the API server stand-in for the app (its base URL and store catalogue settings) from the seed [json]. */
fun startServerForApp(json: String): ApiServer = ApiServer.startForApp(seedFile(json))

/** Test helper: stops the stand-in and clears the app's base URL setting. */
fun ApiServer.stopForApp() {
    stop()
    System.clearProperty(ApiServer.BASE_URL_PROPERTY)
}

/** Test helper: posts to the API server stand-in and reads its JSON answer. */
fun ApiServer.post(path: String, body: RequestBody, token: String? = null): JSONObject {
    val request = Request.Builder().url(baseUrl() + path).post(body)
    token?.let { request.header("Authorization", "Bearer $it") }
    return OkHttpClient().newCall(request.build()).execute().use { JSONObject(it.body.string()) }
}

/** Test helper: a JSON request body. */
fun json(text: String): RequestBody = text.toRequestBody("application/json".toMediaType())

/** Test helper: tokens of a user for the test's own calls to the stand-in, got as the login page gets them (password login, the PKCE code, the app's tokens). */
fun ApiServer.signInTokens(email: String = "ann@example.com", password: String = "secret1"): JSONObject {
    val login = post("/2/account/login_with_password", json("""{"email":"$email","password":"$password"}"""))
    val code = post(
        "/2/auth/dauth",
        json("""{"app_key":"key","query":"response_type=code&code_challenge=v123&code_challenge_method=plain"}"""),
        login.getString("oauth2_access_token"),
    ).getString("code")
    return post("/mobile/authenticate", FormBody.Builder().add("code", code).add("code_verifier", "v123").build())
}

/** Test helper: the user [email] (Ann by default) signs in on the launcher's email route; returns the intent of home, which the launcher opens at its end. */
fun ApiServer.signInApp(app: HelloSignApplication, email: String = "ann@example.com", password: String = "secret1"): Intent =
    EmailLogin().signIn(email, password).also { check(it.component == ComponentName(app, HelloSignHomeActivity::class.java)) { "opened $it" } }

/** Test helper: the user [email] (Ann by default) signs in on the launcher's email route, and home opens. */
fun ApiServer.launchHome(app: HelloSignApplication, email: String = "ann@example.com", password: String = "secret1"): ActivityController<HelloSignHomeActivity> =
    Robolectric.buildActivity(HelloSignHomeActivity::class.java, signInApp(app, email, password)).setup()

/** Test helper: the signed-in user sends [title] to [signers] on the stand-in, as the embedded editor's Send does. */
fun ApiServer.sendRequest(token: String, title: String, signers: String = """{"name":"Bob","email_address":"bob@example.com"}""") {
    val draft = post(
        "/mobile/unclaimed_draft/create_embedded",
        json("""{"file_url":["https://files.example/$title.pdf"],"subject":"$title","signers":[$signers]}"""),
        token,
    ).getJSONObject("unclaimed_draft")
    post(draft.getString("claim_url").substringAfter(baseUrl()).substringBefore("?") + "/send", json("{}"))
}
