/*
 * Robolectric tests drive the app from home through the upload flow into the embedded editor,
 * against a local API server started once for the class. toEditor walks the screens: the create
 * button, the upload action, the chooser's result, add documents and "only me". It then returns
 * the activity and a function that reads the nav host's current fragment. The first test replays
 * the editor URL with its key and with another key. The second relays the editor's send through
 * the WebView's message port, then exercises share, save and open on the success screen.
 */
package com.dropbox.hellosign.signature.impl.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebMessage
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import apiserver.launchHome
import apiserver.post
import apiserver.startServerForApp
import apiserver.stopForApp
import com.dropbox.app.hellosign.HelloSignApplication
import com.dropbox.app.hellosign.R
import com.dropbox.hellosign.signature.impl.view.AddDocsFragment
import com.dropbox.hellosign.signature.impl.view.EmbeddedSignFragment
import com.dropbox.hellosign.signature.impl.view.SelectSignersFragment
import com.dropbox.hellosign.signature.impl.view.SelfSignSuccessFragment
import java.io.File
import java.util.Base64
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import screens.click
import screens.texts
import screens.top
import screens.views
import screens.waitFor

/** J25: "only me" creates the draft on the API and the embedded editor loads its page with the signed X-Embedded-Key. */
@RunWith(RobolectricTestRunner::class)
class EmbeddedSignTest {
    /**
     * A getter, so each test reads the application Robolectric set up for that test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication

    /** Ann signs in, the launcher opens home; create, "Upload files" picks lease.pdf, next, and "only me": the draft is made and the editor page loads. */
    private fun toEditor(): Pair<HelloSignCreationFromFilesActivity, () -> androidx.fragment.app.Fragment> {
        val home = server.launchHome(app).get()
        // The create button is clicked only once it is shown, because it appears after home has
        // loaded.
        waitFor { views(home.window.decorView).any { it.id == R.id.fab && it.isShown } }
        click(views(home.window.decorView).single { it.id == R.id.fab })
        // The create dialog is the latest dialog, and exactly one TextView must carry the upload
        // label, or single throws.
        click(views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().single { it.text == app.getString(R.string.upload_files_action) })
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        // Robolectric only records the activities home starts, so the creation activity is built
        // by hand from the recorded intent.
        val activity = Robolectric.buildActivity(HelloSignCreationFromFilesActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        // Reads the last child fragment on every call, so it follows navigation; this is why a
        // function is returned rather than a fragment.
        fun screen() = host.childFragmentManager.fragments.last()

        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // Drains every activity started for result until the queue is null, then keeps the last
        // chooser; last throws if there is none.
        val picker = generateSequence { shadowOf(activity).nextStartedActivityForResult }.last { it.intent.action == Intent.ACTION_CHOOSER }
        // A minimal PDF header and end marker are enough to give the flow a real file behind a
        // file Uri.
        val file = File(app.filesDir, "lease.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Clicking next before the content is visible and the button is enabled would have no
        // effect.
        waitFor { screen() is AddDocsFragment && (screen() as AddDocsFragment).binding!!.nextButton.isEnabled && (screen() as AddDocsFragment).binding!!.mainContent.visibility == View.VISIBLE }
        // The picked file is copied into the cache, and next needs that copy to exist.
        waitFor { app.cacheDir.walk().any { it.name == "lease.pdf" } }
        (screen() as AddDocsFragment).binding!!.nextButton.performClick()

        waitFor { screen() is SelectSignersFragment }
        var control: View? = null
        waitFor {
            // firstOrNull leaves control null until the "only me" row is drawn, which keeps
            // waitFor polling.
            control = views(activity.window.decorView).filterIsInstance<TextView>()
                .firstOrNull { it.text == app.getString(R.string.only_me_label) }
            control != null
        }
        click(control!!)
        // The editor counts as ready once the WebView shadow has recorded a loaded URL.
        waitFor { screen() is EmbeddedSignFragment && shadowOf((screen() as EmbeddedSignFragment).binding!!.webView).lastLoadedUrl != null }
        return activity to ::screen
    }

    @Test
    fun onlyMeOpensTheEditorPageOfTheNewDraft() {
        val (_, screen) = toEditor()
        // The draft is made on the API and the editor page is loaded with its signed key.
        val webView = shadowOf((screen() as EmbeddedSignFragment).binding!!.webView)
        assertTrue(webView.lastLoadedUrl, webView.lastLoadedUrl.startsWith(server.baseUrl() + "/mobile/embed?url="))
        // This is the header passed with the load; !! fails the test if the fragment sent none.
        val key = webView.lastAdditionalHttpHeaders["X-Embedded-Key"]!!
        // A separate HTTP client replays the page with the same key, outside the WebView.
        val page = OkHttpClient().newCall(Request.Builder().url(webView.lastLoadedUrl).header("X-Embedded-Key", key).build()).execute()
        assertEquals(200, page.code)
        val forged = OkHttpClient().newCall(Request.Builder().url(webView.lastLoadedUrl).header("X-Embedded-Key", "0".repeat(64)).build()).execute()
        // Any other key must be refused with a 4xx or 5xx status, so the server checks the key
        // itself rather than only the URL.
        assertTrue(forged.code >= 400)
    }

    /** J25 self-sign: the editor's send ends on the success screen; share hands on the PDF, save writes it where the picker points, and the snackbar opens it. */
    @Test
    fun selfSignEndsOnSuccessWithThePdfSharedSavedAndOpened() {
        val (activity, screen) = toEditor()
        val webView = shadowOf((screen() as EmbeddedSignFragment).binding!!.webView)
        // The page loads and the editor's send is relayed to the app through the message port, as the page's script does.
        webView.webViewClient.onPageFinished((screen() as EmbeddedSignFragment).binding!!.webView, webView.lastLoadedUrl)
        // The url query holds the claim URL in Base64.
        val claimUrl = String(Base64.getDecoder().decode(webView.lastLoadedUrl.substringAfter("url=")))
        // A claim URL of base + "/p?q=1" gives a post to "/p/send", whose response becomes the
        // payload.
        val payload = server.post(claimUrl.substringAfter(server.baseUrl()).substringBefore("?") + "/send", "".toRequestBody(null))
        // Index 1 of the newest port pair is the page's end, and the message takes the shape the
        // page's script sends.
        webView.createdPorts.last()[1].postMessage(WebMessage("""{"sr_sent":{"type":"hellosign:userSendRequest","payload":$payload}}"""))
        // A non-null binding means the success fragment's view exists.
        waitFor { screen() is SelfSignSuccessFragment && (screen() as SelfSignSuccessFragment).binding != null }
        val success = screen() as SelfSignSuccessFragment
        assertTrue(texts(success.requireView()).containsAll(listOf("You signed the document", "Save a copy to your device or share it.")))
        assertTrue(success.requireView().findViewById<android.widget.ImageView>(R.id.self_sign_success_runner_finish_icon)!!.drawable != null)
        val activityShadow = shadowOf(activity)

        // Each call taps share again, because every row click closes the sheet.
        fun sheetRow(label: Int) {
            success.binding!!.shareButton.performClick()
            ShadowLooper.idleMainLooper()
            val sheet = ShadowDialog.getLatestDialog()
            // The sheet names the document, then a thin divider, then its rows.
            val (kind, first) = listOf(app.getString(R.string.pdf_document_label), app.getString(R.string.share_button_label))
                .map { text -> views(sheet.window!!.decorView).single { it is TextView && it.text == text } }
            // The gap from the bottom of the kind label to the top of the first row must stay
            // under 48 px.
            assertTrue(texts(sheet.window!!.decorView).contains("lease.pdf") && top(first) - top(kind) - kind.height < 48)
            var row: View = views(sheet.window!!.decorView).filterIsInstance<TextView>().first { it.text == app.getString(label) }
            // The label may not be clickable itself, so the loop climbs parents until one has a
            // click listener.
            while (!row.hasOnClickListeners()) row = row.parent as View
            row.performClick()
        }

        // Share: the signed PDF is downloaded and handed to the chooser.
        while (activityShadow.nextStartedActivityForResult != null) Unit
        sheetRow(R.string.share_button_label)
        var chooser: Intent? = null
        waitFor { chooser = activityShadow.nextStartedActivityForResult?.intent; chooser != null }
        // The chooser wraps the send intent as EXTRA_INTENT.
        val shared = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        // The shared stream must open through the content resolver and begin with the PDF header.
        assertTrue(app.contentResolver.openInputStream(shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!)!!.use { String(it.readBytes()) }.startsWith("%PDF"))

        // Save: the picker asks where, and the PDF is written there.
        sheetRow(R.string.save_to_device_button_label)
        var create: ShadowActivity.IntentForResult? = null
        waitFor { create = activityShadow.nextStartedActivityForResult; create != null }
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create!!.intent.action)
        val target = File(app.filesDir, "saved.pdf")
        // Answering the create-document request with a file Uri makes the app write the PDF to
        // target.
        activityShadow.receiveResult(create!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(target)))
        waitFor { target.exists() && target.readText().startsWith("%PDF") }

        // The snackbar's action opens the saved PDF.
        var open: View? = null
        waitFor {
            // Only a shown TextView with the action's label counts, so the snackbar must actually
            // be up.
            open = views(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text == app.getString(R.string.view_download_snackbar_action_label) }
            open != null
        }
        open!!.performClick()
        // The started view intent must carry exactly the saved file's Uri.
        assertEquals(Uri.fromFile(target), activityShadow.nextStartedActivity.data)
    }

    /**
     * The server is shared by both tests and lives for the whole class.
     */
    companion object {
        /** The API stand-in with Ann's account and the editor's signing secret, up before each test's app start, when the app fetches its gates. */
        private lateinit var server: ApiServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = startServerForApp("""{"accounts":[{"email":"ann@example.com","password":"secret1","first_name":"Ann","last_name":"Lee"}],"experiments":{}}""")
            // The server and the app get the same secret, so the key the app sends is the one the
            // server accepts.
            server.setEmbedSecret("embed-secret")
            System.setProperty("hellosign.embed.secret", "embed-secret")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stopForApp()
            // The property is cleared so later test classes start without it.
            System.clearProperty("hellosign.embed.secret")
        }
    }
}
