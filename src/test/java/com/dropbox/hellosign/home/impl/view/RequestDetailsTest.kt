package com.dropbox.hellosign.home.impl.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import apiserver.launchHome
import apiserver.sendRequest
import apiserver.signInTokens
import apiserver.startServerForApp
import apiserver.stopForApp
import app.ids2.ViewIds
import com.dropbox.app.hellosign.HelloSignApplication
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import screens.click
import screens.paints
import screens.pressBack
import screens.texts
import screens.views
import screens.waitFor

/** J20: a request tapped on home, opened from the launcher, opens its details, whose actions remind, delete, save and sign it on the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class RequestDetailsTest {
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication
    // The experiment service lists the requests waiting on the user's signature in their home section.
    private val server = startServerForApp(
        """{"accounts":[{"email":"ann@example.com","password":"secret1","first_name":"Ann","last_name":"Lee","documents_left":10}],""" +
            """"experiments":{"mobile_android_hellosign_pending_your_signature":"ON"}}""",
    )
    private lateinit var token: String

    @After
    fun tearDown() {
        server.stopForApp()
    }

    private fun requestsOnServer() = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl() + "/mobile/signature_request/list").header("Authorization", "Bearer $token").build(),
    ).execute().use { JSONObject(it.body.string()) }.getJSONArray("signature_requests")

    /** Ann has sent "Lease" to [signers] (Bob) on the stand-in. */
    private fun sendLease(signers: String) {
        token = server.signInTokens().getString("access_token")
        server.sendRequest(token, "Lease", signers)
    }

    /** Ann, signed in, opens home from the launcher and taps "Lease". */
    private fun openLeaseDetails(signers: String = BOB): Pair<HelloSignHomeActivity, View> {
        sendLease(signers)
        val activity = server.launchHome(app).get()
        val screen = activity.window.decorView
        waitFor { texts(screen).contains("Lease") }
        click(views(screen).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "Lease" })
        waitFor { current(activity) is RequestDetailsFragment && texts(screen).contains("Bob") }
        return activity to screen
    }

    private fun current(activity: HelloSignHomeActivity) = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.last()

    /** Opens the overflow action sheet and taps the row labelled [label]. */
    private fun actionRow(activity: HelloSignHomeActivity, label: String) {
        activity.findViewById<View>(ViewIds.more_options_button)!!.performClick()
        click(views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().first { it.text.toString() == label })
        ShadowLooper.idleMainLooper()
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun detailsShowTheRequestAndRemindItsSigners() {
        val (activity, screen) = openLeaseDetails()
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Lease", "Out for signature", "ann@example.com", "Bob", "bob@example.com", "● Needs to sign")))
        // Bob's avatar shows his initial.
        assertTrue(texts(screen).contains("B"))
        // The placeholder of a request without a message reads solid, not as faint disabled text.
        assertEquals(255, android.graphics.Color.alpha(views(screen).filterIsInstance<TextView>().single { it.text.toString() == "No message added" }.currentTextColor))
        // While the signers load (the stand-in, which answers under its own lock, held), remind's spinner paints.
        synchronized(server) {
            click(views(screen).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "Email reminders" })
            waitFor { (current(activity) as? RemindSignersFragment)?.view?.findViewById<View>(ViewIds.progress_bar)?.let { it.isShown && it.width > 0 } == true }
            assertTrue(paints((current(activity) as RemindSignersFragment).requireView().requireViewById(ViewIds.progress_bar)))
        }
        // Back closes remind and leaves its place on the way, so it opens again.
        pressBack((current(activity) as RemindSignersFragment).dialog!!.window!!.decorView)
        click(views(screen).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "Email reminders" })
        waitFor { current(activity) is RemindSignersFragment }
        val remind = (current(activity) as RemindSignersFragment).requireView()
        waitFor { texts(remind).contains("bob@example.com") }
        // The screen's words, not its views' ids: its prompt and the sort button.
        assertTrue(texts(remind).toString(), texts(remind).containsAll(listOf("Choose who to remind", "Sort by name")))
        // Remind is in the app's light look: its Send reads dark, as the sort icon's tint expects.
        assertTrue(android.graphics.Color.luminance(views(remind.rootView).filterIsInstance<TextView>().single { it.text.toString() == "Send" }.currentTextColor) < 0.5f)
        views(remind).filterIsInstance<android.widget.Toolbar>().single().menu.performIdentifierAction(ViewIds.email_reminder_send_action, 0)
        waitFor { current(activity) is RequestDetailsFragment && texts(screen).contains("Reminders sent") }
        // The confirmation's light words lie on the snackbar's dark surface.
        val snackbar = views(screen).single { it.isShown && it.id == ViewIds.snackbar_text }.parent as View
        assertTrue(android.graphics.Color.luminance(snackbar.backgroundTintList!!.defaultColor) < 0.5f)
        assertEquals("Please sign \"Lease\"", server.lastMessageTo("bob@example.com"))
    }

    @Test
    fun deleteAfterConfirmCancelsTheRequestAndReturnsHome() {
        val (activity, screen) = openLeaseDetails()
        actionRow(activity, "Delete request")
        // Nothing is deleted until the confirmation's Delete.
        assertEquals(1, requestsOnServer().length())
        val confirm = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { current(activity) is HomeFragment && !texts(screen).contains("Lease") }
        assertEquals(0, requestsOnServer().length())
    }

    @Test
    fun saveWritesThePdfWhereTheUserPicksAndShareSendsIt() {
        val (activity, screen) = openLeaseDetails()
        actionRow(activity, "Save to device")
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        assertEquals("Lease.pdf", picker.intent.getStringExtra(Intent.EXTRA_TITLE))
        val target = java.io.File(app.cacheDir, "picked.pdf")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(target)))
        waitFor { texts(screen).contains("Download complete") }
        assertTrue(String(target.readBytes().copyOf(5)) == "%PDF-")

        actionRow(activity, "Share")
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val shared = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertTrue(String(app.contentResolver.openInputStream(shared)!!.use { it.readBytes() }.copyOf(5)) == "%PDF-")
    }

    /** Signing: "Lease", waiting on Ann in its home section, opens its details, whose Sign opens the signing page; back from it, Ann reads as signed. */
    @Test
    fun afterSigningTheDetailsShowTheSignerAsSigned() {
        val (activity, screen) = openLeaseDetails("$ANN,$BOB")
        click(views(screen).single { it.id == ViewIds.sign_action })
        val page = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_VIEW, page.intent.action)
        // Ann signs on the page the tab shows, then comes back: Bob still has to sign.
        OkHttpClient().newCall(Request.Builder().url(page.intent.data.toString()).post(FormBody.Builder().build()).build()).execute().close()
        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_OK, null)
        waitFor { texts(screen).containsAll(listOf("You signed the document", "● Signed", "● Needs to sign")) }
    }

    private companion object {
        const val ANN = """{"name":"Ann","email_address":"ann@example.com"}"""
        const val BOB = """{"name":"Bob","email_address":"bob@example.com"}"""
    }
}
