package com.dropbox.hellosign.signature.impl.activity

import android.view.View
import android.widget.EditText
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
import com.dropbox.hellosign.signature.impl.view.AddSignersFragment
import com.dropbox.hellosign.signature.impl.view.SelectSignersFragment
import com.dropbox.kaiken.scoping.ViewingUserSelector
import com.google.android.material.textfield.TextInputLayout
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import android.net.Uri
import java.io.File
import java.util.Base64
import android.content.Intent
import android.webkit.WebMessage
import com.dropbox.hellosign.home.impl.view.HelloSignHomeActivity
import com.dropbox.hellosign.signature.impl.view.EmbeddedSignFragment
import com.dropbox.hellosign.signature.impl.view.ReviewAndSendSignatureFragment
import com.dropbox.hellosign.signature.impl.view.SignatureSentFragment
import com.dropbox.kaiken.scoping.putViewingUserSelector
import org.robolectric.Shadows.shadowOf
import screens.waitFor
import screens.views

/** J24: a signed-in user starts a request from a file, picks "only others" and adds a signer. */
@RunWith(RobolectricTestRunner::class)
class CreationFromFilesTest {
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication
    private val server = ApiServer.startForApp(null).apply { addAccount("ann@example.com", "secret1", "Ann", "Lee") }

    /** The screens this test opened; closed after it, so their background work doesn't run into the next test's main looper. */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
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

    /** Opens the creation flow on a file as the app's intent factory does, and goes to add signers with "only others". */
    private fun toAddSigners(userId: String, secondFile: Boolean = false): Pair<HelloSignCreationFromFilesActivity, () -> androidx.fragment.app.Fragment> {
        val file = File(app.filesDir, "lease.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        val intent = HelloSignCreationIntentFactory().createFromFiles(app, ViewingUserSelector.fromUserId(userId), Uri.fromFile(file))
        val activity = Robolectric.buildActivity(HelloSignCreationFromFilesActivity::class.java, intent).setup().also { opened += it }.get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        fun screen() = host.childFragmentManager.fragments.last()

        // Add documents: the file is listed and copied to the cache.
        waitFor { screen() is AddDocsFragment && (screen() as AddDocsFragment).binding!!.selectedDocs.adapter!!.itemCount == 1 }
        val addDocs = screen() as AddDocsFragment
        waitFor { addDocs.binding!!.nextButton.isEnabled && addDocs.binding!!.mainContent.visibility == View.VISIBLE }
        // The copy runs on the IO dispatcher and may end after the list shows.
        waitFor { app.cacheDir.listFiles()!!.any { it.name.startsWith("prefix") && it.readText().startsWith("%PDF") } }
        if (secondFile) {
            // Add more → "upload files" opens the picker, which returns a second file.
            addDocs.binding!!.addMoreDocsButton.performClick()
            var row: View = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>()
                .single { it.text == app.getString(R.string.upload_files_action) }
            while (!row.hasOnClickListeners()) row = row.parent as View
            row.performClick()
            val picker = generateSequence { shadowOf(activity).nextStartedActivityForResult }.last()
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
            val rider = File(app.filesDir, "rider.pdf").apply { writeText("%PDF-1.4\n%rider\n%%EOF\n") }
            shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(rider)))
            waitFor { addDocs.binding!!.selectedDocs.adapter!!.itemCount == 2 }
            waitFor { app.cacheDir.listFiles()!!.any { it.name.startsWith("prefix") && it.readText().contains("%rider") } }
            waitFor { addDocs.binding!!.nextButton.isEnabled && addDocs.binding!!.mainContent.visibility == View.VISIBLE }
            // The tap's debounce resets on the main looper, as it does between a user's taps.
            ShadowLooper.idleMainLooper()
        }
        addDocs.binding!!.nextButton.performClick()

        // Select signers: only others.
        waitFor { screen() is SelectSignersFragment }
        var control: View? = null
        waitFor {
            control = views(activity.window.decorView).filterIsInstance<TextView>()
                .firstOrNull { it.text == app.getString(R.string.only_others_label) }
            while (control?.hasOnClickListeners() == false) control = control!!.parent as View
            // The button is enabled once the account's usage (requests left) has loaded.
            control?.isEnabled == true
        }
        control!!.performClick()
        waitFor { screen() is AddSignersFragment && (screen() as AddSignersFragment).binding!!.signersList.childCount > 0 }
        return activity to ::screen
    }

    private fun enterSigner(addSigners: AddSignersFragment, name: String, email: String) {
        val row = addSigners.binding!!.signersList.getChildAt(0)
        row.findViewById<EditText>(R.id.name_edit_text)!!.setText(name)
        row.findViewById<EditText>(R.id.email_edit_text)!!.setText(email)
        ShadowLooper.idleMainLooper()
        addSigners.binding!!.nextButton.performClick()
    }

    @Test
    fun fileIsAddedAndCopiedAndAnInvalidSignerEmailShowsTheValidatorsError() {
        val (_, screen) = toAddSigners(signIn())
        // Add signers: a name with an invalid email is refused with the validator's error.
        val addSigners = screen() as AddSignersFragment
        enterSigner(addSigners, "Bob", "bob-at-example")
        waitFor {
            addSigners.binding!!.signersList.getChildAt(0).findViewById<TextInputLayout>(R.id.email_input_layout)!!.error ==
                app.getString(R.string.invalid_email_error_label)
        }
    }

    /** J24 to the end: review, draft on the API, the editor sends it, signature sent, and home lists the request. */
    @Test
    fun requestSentFromTheEditorShowsOnHome() {
        server.setEmbedSecret("embed-secret")
        System.setProperty("hellosign.embed.secret", "embed-secret")
        val userId = signIn()
        val home = Robolectric.buildActivity(
            HelloSignHomeActivity::class.java,
            Intent().setClassName(app, HelloSignHomeActivity::class.java.name).putViewingUserSelector(ViewingUserSelector.fromUserId(userId)),
        ).setup().also { opened += it }.get()
        val (activity, screen) = toAddSigners(userId, secondFile = true)
        enterSigner(screen() as AddSignersFragment, "Bob", "bob@example.com")

        // Review and send: a title, then send makes the draft on the API and opens the editor.
        waitFor { screen() is ReviewAndSendSignatureFragment && (screen() as ReviewAndSendSignatureFragment).binding != null }
        val review = screen() as ReviewAndSendSignatureFragment
        review.binding!!.titleEditText.setText("Contract")
        review.binding!!.sendButton.performClick()
        waitFor { screen() is EmbeddedSignFragment && shadowOf((screen() as EmbeddedSignFragment).binding!!.webView).lastLoadedUrl != null }
        val webView = shadowOf((screen() as EmbeddedSignFragment).binding!!.webView)

        // The page loads and the editor's Send is relayed to the app through the message port, as the page's script does.
        webView.webViewClient.onPageFinished((screen() as EmbeddedSignFragment).binding!!.webView, webView.lastLoadedUrl)
        val claimUrl = String(Base64.getDecoder().decode(webView.lastLoadedUrl.substringAfter("url=")))
        // The draft on the API carries both files.
        val page = OkHttpClient().newCall(Request.Builder().url(claimUrl).build()).execute().use { it.body.string() }
        assertEquals(page, 2, "<li>".toRegex().findAll(page).count())
        val payload = post(claimUrl.substringAfter(server.baseUrl()).substringBefore("?") + "/send", "".toRequestBody(null))
        webView.createdPorts.last()[1].postMessage(WebMessage("""{"sr_sent":{"type":"hellosign:userSendRequest","payload":$payload}}"""))

        waitFor { screen() is SignatureSentFragment && (screen() as SignatureSentFragment).binding != null }
        (screen() as SignatureSentFragment).binding!!.doneButton.performClick()
        assertTrue(activity.isFinishing)

        // Home lists the new request out for signature.
        waitFor { textsIn(home.window.decorView).containsAll(listOf("Contract", "Out for signature")) }
    }

    private fun textsIn(view: View) = views(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
}
