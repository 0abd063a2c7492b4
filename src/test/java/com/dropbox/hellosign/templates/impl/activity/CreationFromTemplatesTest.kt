package com.dropbox.hellosign.templates.impl.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import apiserver.ApiServer
import app.auth4.AuthResult
import app.auth4.LoginMethod
import app.model.HSOAuthToken
import app.resources5.ViewIds
import com.dropbox.app.hellosign.HelloSignAppComponent
import com.dropbox.app.hellosign.HelloSignApplication
import com.dropbox.kaiken.scoping.ViewingUserSelector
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

/** J26: a paid user's templates on the API stand-in list in the template flow and one picked moves on to its signers; an unpaid user gets the empty-templates (upgrade) screen. */
@RunWith(RobolectricTestRunner::class)
class CreationFromTemplatesTest {
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication
    private val server = ApiServer.startForApp(
        java.io.File.createTempFile("seed", ".json").apply {
            writeText(
                """{"accounts":[{"email":"ann@example.com","password":"secret1","first_name":"Ann","last_name":"Lee","paid":true},
                  {"email":"bob@example.com","password":"secret2","first_name":"Bob","last_name":"Roe"}],
                "templates":[{"owner":"ann@example.com","title":"Lease agreement","message":"Please sign","signer_roles":["Tenant"],
                  "cc_roles":["Agent"],"merge_fields":["Address"]},
                  {"owner":"bob@example.com","title":"Bob's form","signer_roles":["Client"]}]}""",
            )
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

    /** Signs [email] in through the app's own sign-in service and opens the template flow as home's template action does. */
    private fun openTemplates(email: String, password: String): HelloSignCreationFromTemplatesActivity {
        java.io.File(app.filesDir, "featuregating.json").writeText(
            "{\"webServiceFeatures\":{},\"useOverrides\":false,\"lastTimeRefreshedMillis\":${System.currentTimeMillis()}}",
        )
        val login = post("/2/account/login_with_password", json("""{"email":"$email","password":"$password"}"""))
        val code = post(
            "/2/auth/dauth",
            json("""{"app_key":"key","query":"response_type=code&code_challenge=v123&code_challenge_method=plain"}"""),
            login.getString("oauth2_access_token"),
        ).getString("code")
        val tokens = post("/mobile/authenticate", FormBody.Builder().add("code", code).add("code_verifier", "v123").build())
        val signedIn = runBlocking {
            (app.appComponent as HelloSignAppComponent.Impl).authService.signInWithProvider(
                HSOAuthToken("client", tokens.getString("access_token"), tokens.getString("refresh_token")), LoginMethod.EMAIL_PASSWORD,
            )
        }
        assertTrue(signedIn.toString(), signedIn is AuthResult.Success)
        val intent = HelloSignCreationFromTemplatesActivity.createIntent(
            app, ViewingUserSelector.fromUserId((signedIn as AuthResult.Success).helloSignUser.userId),
        )
        return Robolectric.buildActivity(HelloSignCreationFromTemplatesActivity::class.java, intent).setup().get()
    }

    @Test
    fun paidUserPicksATemplateAndMovesToSigners() {
        val activity = openTemplates("ann@example.com", "secret1")
        waitFor { texts(activity.window.decorView).contains("Lease agreement") }
        println("Templates show: " + texts(activity.window.decorView))
        // Picking the template moves on to adding its signers.
        // The paged list may bind its rows again while it loads: tap the row that is shown now.
        waitFor {
            val item = views(activity.window.decorView).filterIsInstance<TextView>().first { it.text == "Lease agreement" }
            generateSequence(item as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            ShadowLooper.idleMainLooper()
            Navigation.findNavController(activity, ViewIds.nav_host_fragment).currentDestination?.id == ViewIds.addSignersFragment
        }
    }

    @Test
    fun unpaidUserSeesTheEmptyScreen() {
        // Templates need a paid plan: Bob's own template is not offered, the flow moves to the empty screen.
        val unpaid = openTemplates("bob@example.com", "secret2")
        waitFor { Navigation.findNavController(unpaid, ViewIds.nav_host_fragment).currentDestination?.id == ViewIds.hsEmptyTemplateFragment }
        assertTrue(!texts(unpaid.window.decorView).contains("Bob's form"))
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
