package com.dropbox.hellosign.home.impl.view

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import apiserver.ApiServer
import app.auth4.AuthResult
import app.auth4.LoginMethod
import app.model.HSOAuthToken
import com.dropbox.app.hellosign.HelloSignAppComponent
import com.dropbox.app.hellosign.HelloSignApplication
import com.dropbox.kaiken.scoping.ViewingUserSelector
import com.dropbox.kaiken.scoping.putViewingUserSelector
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** J17 and J19: signed in on the API stand-in, home lists the user's requests by section, a pull reloads them, and "View all" lists every request of a type. */
@RunWith(RobolectricTestRunner::class)
class HomeDashboardTest {
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication
    private val server = ApiServer.startForApp(
        java.io.File.createTempFile("seed", ".json").apply {
            writeText("""{"accounts":[{"email":"ann@example.com","password":"secret1","first_name":"Ann","last_name":"Lee","documents_left":10}]}""")
        }.path,
    )

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ApiServer.BASE_URL_PROPERTY)
    }

    private fun post(path: String, body: RequestBody, token: String? = null): JSONObject {
        val request = Request.Builder().url(server.baseUrl() + path).post(body)
        token?.let { request.header("Authorization", "Bearer $it") }
        return OkHttpClient().newCall(request.build()).execute().use { JSONObject(it.body.string()) }
    }

    private fun json(text: String) = text.toRequestBody("application/json".toMediaType())

    private fun signInTokens(): JSONObject {
        val login = post("/2/account/login_with_password", json("""{"email":"ann@example.com","password":"secret1"}"""))
        val code = post(
            "/2/auth/dauth",
            json("""{"app_key":"key","query":"response_type=code&code_challenge=v123&code_challenge_method=plain"}"""),
            login.getString("oauth2_access_token"),
        ).getString("code")
        return post("/mobile/authenticate", FormBody.Builder().add("code", code).add("code_verifier", "v123").build())
    }

    /** Ann sends a request to Bob on the server, as the embedded editor's Send does. */
    private fun sendRequest(token: String, title: String) {
        val draft = post(
            "/mobile/unclaimed_draft/create_embedded",
            json("""{"file_url":["https://files.example/$title.pdf"],"subject":"$title","signers":[{"name":"Bob","email_address":"bob@example.com"}]}"""),
            token,
        ).getJSONObject("unclaimed_draft")
        post(draft.getString("claim_url").substringAfter(server.baseUrl()).substringBefore("?") + "/send", json("{}"))
    }

    /** Ann, signed in on the stand-in with [titles] sent to Bob, opens home as the sign-in screens open it. */
    private fun openHome(vararg titles: String): Pair<HelloSignHomeActivity, String> {
        // The feature gates as the app keeps them (none turned on).
        java.io.File(app.filesDir, "featuregating.json").writeText(
            "{\"webServiceFeatures\":{},\"useOverrides\":false,\"lastTimeRefreshedMillis\":${System.currentTimeMillis()}}",
        )
        val tokens = signInTokens()
        val token = tokens.getString("access_token")
        titles.forEach { sendRequest(token, it) }
        val component = app.appComponent as HelloSignAppComponent.Impl
        val signedIn = runBlocking {
            component.authService.signInWithProvider(HSOAuthToken("client", token, tokens.getString("refresh_token")), LoginMethod.EMAIL_PASSWORD)
        }
        assertTrue(signedIn.toString(), signedIn is AuthResult.Success)
        val intent = Intent().setClassName(app, HelloSignHomeActivity::class.java.name)
            .putViewingUserSelector(ViewingUserSelector.fromUserId((signedIn as AuthResult.Success).helloSignUser.userId))
        return Robolectric.buildActivity(HelloSignHomeActivity::class.java, intent).setup().get() to token
    }

    @Test
    fun homeShowsRequestsBySectionAndPullReloads() {
        val (activity, token) = openHome("Lease")
        val screen = activity.window.decorView
        waitFor { texts(screen).contains("Lease") }
        println("Home shows: " + texts(screen))
        assertTrue(texts(screen).containsAll(listOf("Out for signature", "Declined", "Completed")))
        // The banner counts the documents left on the plan: ten, less the one sent.
        assertTrue(texts(screen).contains("9 Requests left"))

        // A request sent meanwhile shows after a pull to refresh.
        sendRequest(token, "Invoice")
        pull(views(screen).filterIsInstance<SwipeRefreshLayout>().single())
        waitFor { texts(screen).contains("Invoice") }
    }

    @Test
    fun viewAllListsEveryRequestOfThatType() {
        val titles = arrayOf("Lease", "Invoice", "Deed", "Will")
        val (activity, _) = openHome(*titles)
        val screen = activity.window.decorView
        // Home shows three of them and a way to see all.
        waitFor { texts(screen).contains("View all") }
        click(views(screen).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "View all" })
        waitFor { texts(screen).containsAll(titles.toList()) }
        assertTrue(activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.last() is RequestListFragment)
    }

    private fun click(view: View) {
        var target: View = view
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
    }

    private fun pull(view: View) {
        val now = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f)) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, y, 0))
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View) = views(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }
}
