package com.dropbox.hellosign.signature.impl.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import apiserver.launchHome
import apiserver.post
import apiserver.signInTokens
import apiserver.stopForApp
import com.dropbox.app.hellosign.HelloSignApplication
import com.dropbox.app.hellosign.R
import com.dropbox.hellosign.signature.impl.view.AddDocsFragment
import com.dropbox.hellosign.signature.impl.view.AddSignersFragment
import com.dropbox.hellosign.signature.impl.view.SelectSignersFragment
import com.google.android.material.textfield.TextInputLayout
import okhttp3.OkHttpClient
import okhttp3.Request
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
import org.robolectric.Shadows.shadowOf
import screens.click
import screens.texts
import screens.touch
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
        server.stopForApp()
        System.clearProperty("hellosign.embed.secret")
    }

    private lateinit var token: String

    /** Ann signs in on the launcher's email route, and the launcher opens home. */
    private fun openHome(): HelloSignHomeActivity {
        token = server.signInTokens().getString("access_token")
        return server.launchHome(app).also { opened += it }.get()
    }

    /** Answers the document picker that [activity] opened with [file]. */
    private fun pick(activity: HelloSignCreationFromFilesActivity, file: File) {
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = generateSequence { shadowOf(activity).nextStartedActivityForResult }.last { it.intent.action == Intent.ACTION_CHOOSER }
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** Home's create button, "Upload files": the picker opens at once and gives lease.pdf (and, from "Add more docs", rider.pdf). */
    private fun toAddDocs(home: HelloSignHomeActivity, secondFile: Boolean): Pair<HelloSignCreationFromFilesActivity, AddDocsFragment> {
        waitFor { views(home.window.decorView).any { it.id == R.id.fab && it.isShown } }
        click(views(home.window.decorView).single { it.id == R.id.fab })
        click(views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().single { it.text == app.getString(R.string.upload_files_action) })
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(HelloSignCreationFromFilesActivity::class.java, shadowOf(home).nextStartedActivity)
            .setup().also { opened += it }.get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        fun screen() = host.childFragmentManager.fragments.last()

        // Add documents: the picked file is listed and copied to the cache under its own name.
        waitFor { screen() is AddDocsFragment }
        pick(activity, File(app.filesDir, "lease.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") })
        waitFor { (screen() as AddDocsFragment).binding!!.selectedDocs.adapter!!.itemCount == 1 }
        val addDocs = screen() as AddDocsFragment
        waitFor { addDocs.binding!!.nextButton.isEnabled && addDocs.binding!!.mainContent.visibility == View.VISIBLE }
        // The copy runs on the IO dispatcher and may end after the list shows.
        waitFor { app.cacheDir.walk().any { it.name == "lease.pdf" && it.readText().startsWith("%PDF") } }
        waitFor { copied(addDocs) }
        if (secondFile) {
            // Add more → "upload files" opens the picker, which returns a second file.
            addDocs.binding!!.addMoreDocsButton.performClick()
            click(views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().single { it.text == app.getString(R.string.upload_files_action) })
            pick(activity, File(app.filesDir, "rider.pdf").apply { writeText("%PDF-1.4\n%rider\n%%EOF\n") })
            waitFor { addDocs.binding!!.selectedDocs.adapter!!.itemCount == 2 }
            waitFor { app.cacheDir.walk().any { it.name == "rider.pdf" && it.readText().contains("%rider") } }
            waitFor { copied(addDocs) }
            waitFor { addDocs.binding!!.nextButton.isEnabled && addDocs.binding!!.mainContent.visibility == View.VISIBLE }
            // The tap's debounce resets on the main looper, as it does between a user's taps.
            ShadowLooper.idleMainLooper()
        }
        return activity to addDocs
    }

    /** From home to add documents, then "only others" leads to add signers. */
    private fun toAddSigners(home: HelloSignHomeActivity, secondFile: Boolean = false): Pair<HelloSignCreationFromFilesActivity, () -> androidx.fragment.app.Fragment> {
        val (activity, addDocs) = toAddDocs(home, secondFile)
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        fun screen() = host.childFragmentManager.fragments.last()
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
        val (_, screen) = toAddSigners(openHome())
        // Add signers: a name with an invalid email is refused with the validator's error.
        val addSigners = screen() as AddSignersFragment
        enterSigner(addSigners, "Bob", "bob-at-example")
        waitFor {
            addSigners.binding!!.signersList.getChildAt(0).findViewById<TextInputLayout>(R.id.email_input_layout)!!.error ==
                app.getString(R.string.invalid_email_error_label)
        }
        // A valid address typed with a trailing space, as saved trimmed, shows no error on leaving the field.
        val row = addSigners.binding!!.signersList.getChildAt(0)
        row.findViewById<EditText>(R.id.email_edit_text)!!.apply { requestFocus(); setText("bob@example.com ") }
        row.findViewById<EditText>(R.id.name_edit_text)!!.requestFocus()
        assertEquals(null, row.findViewById<TextInputLayout>(R.id.email_input_layout)!!.error)
    }

    /** J24 to the end: review, draft on the API, the editor sends it, signature sent, and home lists the request. */
    @Test
    fun requestSentFromTheEditorShowsOnHome() {
        server.setEmbedSecret("embed-secret")
        System.setProperty("hellosign.embed.secret", "embed-secret")
        val home = openHome()
        val (activity, screen) = toAddSigners(home, secondFile = true)
        enterSigner(screen() as AddSignersFragment, "Bob", "bob@example.com")

        // Review and send: a title, then send makes the draft on the API and opens the editor.
        waitFor { screen() is ReviewAndSendSignatureFragment && (screen() as ReviewAndSendSignatureFragment).binding != null }
        val review = screen() as ReviewAndSendSignatureFragment
        // Bob's avatar shows his initial.
        waitFor { texts(review.requireView()).contains("B") }
        // His status ("● Needs to sign") stands out from the white page (contrast 3:1 or more).
        assertTrue(android.graphics.Color.luminance(views(review.requireView()).filterIsInstance<TextView>().single { it.text.startsWith("●") }.currentTextColor) < 0.3f)
        review.binding!!.titleEditText.setText("Contract")
        review.binding!!.sendButton.performClick()
        waitFor { screen() is EmbeddedSignFragment && shadowOf((screen() as EmbeddedSignFragment).binding!!.webView).lastLoadedUrl != null }
        val webView = shadowOf((screen() as EmbeddedSignFragment).binding!!.webView)

        // The page loads and the editor's Send is relayed to the app through the message port, as the page's script does.
        webView.webViewClient.onPageFinished((screen() as EmbeddedSignFragment).binding!!.webView, webView.lastLoadedUrl)
        val claimUrl = String(Base64.getDecoder().decode(webView.lastLoadedUrl.substringAfter("url=")))
        // The editor page lists both files under the names they were picked by.
        val page = OkHttpClient().newCall(Request.Builder().url(claimUrl).build()).execute().use { it.body.string() }
        assertTrue(page, page.contains("<ul><li>lease.pdf</li><li>rider.pdf</li></ul>"))
        val payload = server.post(claimUrl.substringAfter(server.baseUrl()).substringBefore("?") + "/send", "".toRequestBody(null))
        webView.createdPorts.last()[1].postMessage(WebMessage("""{"sr_sent":{"type":"hellosign:userSendRequest","payload":$payload}}"""))

        waitFor { screen() is SignatureSentFragment && (screen() as SignatureSentFragment).binding != null }
        assertTrue(texts(activity.window.decorView).contains("Your signers will get an email asking them to sign."))
        assertTrue(activity.findViewById<android.widget.ImageView>(R.id.sent_illustration)!!.drawable != null)
        (screen() as SignatureSentFragment).binding!!.doneButton.performClick()
        assertTrue(activity.isFinishing)

        // Home lists the new request out for signature.
        waitFor { texts(home.window.decorView).containsAll(listOf("Contract", "Out for signature")) }
        // The request's document names the picked files.
        val filesUrl = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/mobile/signature_request/list").header("Authorization", "Bearer $token").build())
            .execute().use { JSONObject(it.body.string()) }.getJSONArray("signature_requests").getJSONObject(0).getString("files_url")
        val pdf = OkHttpClient().newCall(Request.Builder().url(filesUrl).header("Authorization", "Bearer $token").build()).execute().use { it.body.string() }
        assertTrue(pdf.contains("(Document: lease.pdf)") && pdf.contains("(Document: rider.pdf)"))
    }

    /** J24: the creation screen, restored from recents when no user is signed in, closes instead of failing. */
    @Test
    fun creationScreenWithoutASignedInUserCloses() {
        val activity = Robolectric.buildActivity(HelloSignCreationFromFilesActivity::class.java).also { opened += it }.setup().get()
        assertTrue(activity.isFinishing)
    }

    /** J24: in add documents a row dragged by its handle over the next one changes places with it, and a row swiped off is removed. */
    @Test
    fun documentsAreReorderedByDragAndRemovedBySwipe() {
        val (activity, addDocs) = toAddDocs(openHome(), secondFile = true)
        val list = addDocs.binding!!.selectedDocs
        fun shown() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.doc_title)!!.text.toString() }
        fun picked() = addDocs.viewModel.copy().selectedDocs.map { it.name }
        // The first row's handle is pressed, moved down one row and let go.
        val (x, y) = centre(list.getChildAt(0).findViewById(R.id.drag_handle)!!)
        touch(activity.window.decorView, x to y, x to y + list.getChildAt(0).height)
        assertEquals(listOf("rider.pdf", "lease.pdf"), shown())
        assertEquals(listOf("rider.pdf", "lease.pdf"), picked())
        // The drop hands the new order to the view model, which copies the documents to the cache again.
        waitFor { copied(addDocs) }
        // The first row, now rider.pdf, is swiped to the right, past half the list's width.
        ShadowLooper.idleMainLooper()
        val (left, middle) = centre(list.getChildAt(0)).let { (cx, cy) -> cx - list.width / 3f to cy }
        touch(activity.window.decorView, left to middle, left + 20 to middle, left + list.width * 0.6f to middle)
        assertEquals(listOf("lease.pdf"), shown())
        assertEquals(listOf("lease.pdf"), picked())
    }

    /**
     * The copy to the cache that each change of the picked documents starts has ended: every picked
     * document holds its copy. Its end hands the view model the list the copy started from, so the
     * next pick, drop or swipe waits for it.
     */
    private fun copied(addDocs: AddDocsFragment) =
        addDocs.viewModel.viewState.value.docsCopied && addDocs.viewModel.copy().selectedDocs.all { it.content != null }

    private fun centre(view: View): Pair<Float, Float> {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return at[0] + view.width / 2f to at[1] + view.height / 2f
    }
}
