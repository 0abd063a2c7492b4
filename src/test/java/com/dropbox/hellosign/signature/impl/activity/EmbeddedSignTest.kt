package com.dropbox.hellosign.signature.impl.activity

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import apiserver.signInApp
import app.auth4.AuthResult
import app.auth4.LoginMethod
import app.model.HSOAuthToken
import com.dropbox.app.hellosign.HelloSignAppComponent
import com.dropbox.app.hellosign.HelloSignApplication
import com.dropbox.app.hellosign.R
import com.dropbox.hellosign.signature.impl.view.AddDocsFragment
import com.dropbox.hellosign.signature.impl.view.EmbeddedSignFragment
import com.dropbox.hellosign.signature.impl.view.SelectSignersFragment
import com.dropbox.kaiken.scoping.ViewingUserSelector
import hellosign.creation.HelloSignCreationIntentFactory
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import android.net.Uri
import java.io.File
import java.util.Base64
import android.app.Activity
import android.content.Intent
import android.webkit.WebMessage
import com.dropbox.hellosign.signature.impl.view.SelfSignSuccessFragment
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import screens.waitFor
import screens.views

/** J25: "only me" creates the draft on the API and the embedded editor loads its page with the signed X-Embedded-Key. */
@RunWith(RobolectricTestRunner::class)
class EmbeddedSignTest {
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication
    private val server = ApiServer.startForApp(null).apply { addAccount("ann@example.com", "secret1", "Ann", "Lee") }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ApiServer.BASE_URL_PROPERTY)
        System.clearProperty("hellosign.embed.secret")
    }

    private fun post(path: String, body: RequestBody, token: String? = null): JSONObject {
        val request = Request.Builder().url(server.baseUrl() + path).post(body)
        token?.let { request.header("Authorization", "Bearer $it") }
        return OkHttpClient().newCall(request.build()).execute().use { JSONObject(it.body.string()) }
    }

    private fun signIn(): String {
        File(app.filesDir, "featuregating.json").writeText(
            """{"webServiceFeatures":{},"useOverrides":false,"lastTimeRefreshedMillis":${System.currentTimeMillis()}}""",
        )
        val result = server.signInApp(app)
        assertTrue(result.toString(), result is AuthResult.Success)
        return (result as AuthResult.Success).helloSignUser.userId
    }

    /** Signs in, opens the creation flow on a file and picks "only me": the draft is made and the editor page loads. */
    private fun toEditor(): Pair<HelloSignCreationFromFilesActivity, () -> androidx.fragment.app.Fragment> {
        server.setEmbedSecret("embed-secret")
        System.setProperty("hellosign.embed.secret", "embed-secret")
        val userId = signIn()
        val file = File(app.filesDir, "lease.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        val intent = HelloSignCreationIntentFactory().createFromFiles(app, ViewingUserSelector.fromUserId(userId), Uri.fromFile(file))
        val activity = Robolectric.buildActivity(HelloSignCreationFromFilesActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        fun screen() = host.childFragmentManager.fragments.last()

        waitFor { screen() is AddDocsFragment && (screen() as AddDocsFragment).binding!!.mainContent.visibility == View.VISIBLE }
        waitFor { app.cacheDir.listFiles()!!.any { it.name.startsWith("prefix") } }
        (screen() as AddDocsFragment).binding!!.nextButton.performClick()

        waitFor { screen() is SelectSignersFragment }
        var control: View? = null
        waitFor {
            control = views(activity.window.decorView).filterIsInstance<TextView>()
                .firstOrNull { it.text == app.getString(R.string.only_me_label) }
            control != null
        }
        while (!control!!.hasOnClickListeners()) control = control!!.parent as View
        control!!.performClick()
        waitFor { screen() is EmbeddedSignFragment && shadowOf((screen() as EmbeddedSignFragment).binding!!.webView).lastLoadedUrl != null }
        return activity to ::screen
    }

    @Test
    fun onlyMeOpensTheEditorPageOfTheNewDraft() {
        val (_, screen) = toEditor()
        // The draft is made on the API and the editor page is loaded with its signed key.
        val webView = shadowOf((screen() as EmbeddedSignFragment).binding!!.webView)
        assertTrue(webView.lastLoadedUrl, webView.lastLoadedUrl.startsWith(server.baseUrl() + "/mobile/embed?url="))
        val key = webView.lastAdditionalHttpHeaders["X-Embedded-Key"]!!
        val page = OkHttpClient().newCall(Request.Builder().url(webView.lastLoadedUrl).header("X-Embedded-Key", key).build()).execute()
        assertEquals(200, page.code)
        val forged = OkHttpClient().newCall(Request.Builder().url(webView.lastLoadedUrl).header("X-Embedded-Key", "0".repeat(64)).build()).execute()
        assertTrue(forged.code >= 400)
    }

    /** J25 self-sign: the editor's send ends on the success screen; share hands on the PDF, save writes it where the picker points, and the snackbar opens it. */
    @Test
    fun selfSignEndsOnSuccessWithThePdfSharedSavedAndOpened() {
        val (activity, screen) = toEditor()
        val webView = shadowOf((screen() as EmbeddedSignFragment).binding!!.webView)
        // The page loads and the editor's send is relayed to the app through the message port, as the page's script does.
        webView.webViewClient.onPageFinished((screen() as EmbeddedSignFragment).binding!!.webView, webView.lastLoadedUrl)
        val claimUrl = String(Base64.getDecoder().decode(webView.lastLoadedUrl.substringAfter("url=")))
        val payload = post(claimUrl.substringAfter(server.baseUrl()).substringBefore("?") + "/send", "".toRequestBody(null))
        webView.createdPorts.last()[1].postMessage(WebMessage("""{"sr_sent":{"type":"hellosign:userSendRequest","payload":$payload}}"""))
        waitFor { screen() is SelfSignSuccessFragment && (screen() as SelfSignSuccessFragment).binding != null }
        val success = screen() as SelfSignSuccessFragment
        val activityShadow = shadowOf(activity)

        fun sheetRow(label: Int) {
            success.binding!!.shareButton.performClick()
            ShadowLooper.idleMainLooper()
            val sheet = ShadowDialog.getLatestDialog()
            var row: View = views(sheet.window!!.decorView).filterIsInstance<TextView>().first { it.text == app.getString(label) }
            while (!row.hasOnClickListeners()) row = row.parent as View
            row.performClick()
        }

        // Share: the signed PDF is downloaded and handed to the chooser.
        while (activityShadow.nextStartedActivityForResult != null) Unit
        sheetRow(R.string.share_button_label)
        var chooser: Intent? = null
        waitFor { chooser = activityShadow.nextStartedActivityForResult?.intent; chooser != null }
        val shared = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertTrue(app.contentResolver.openInputStream(shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!)!!.use { String(it.readBytes()) }.startsWith("%PDF"))

        // Save: the picker asks where, and the PDF is written there.
        sheetRow(R.string.save_to_device_button_label)
        var create: ShadowActivity.IntentForResult? = null
        waitFor { create = activityShadow.nextStartedActivityForResult; create != null }
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create!!.intent.action)
        val target = File(app.filesDir, "saved.pdf")
        activityShadow.receiveResult(create!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(target)))
        waitFor { target.exists() && target.readText().startsWith("%PDF") }

        // The snackbar's action opens the saved PDF.
        var open: View? = null
        waitFor {
            open = views(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text == app.getString(R.string.view_download_snackbar_action_label) }
            open != null
        }
        open!!.performClick()
        assertEquals(Uri.fromFile(target), activityShadow.nextStartedActivity.data)
    }
}
