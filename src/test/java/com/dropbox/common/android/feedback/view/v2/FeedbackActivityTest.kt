package com.dropbox.common.android.feedback.view.v2

import android.view.View
import android.widget.EditText
import android.widget.TextView
import apiserver.ApiServer
import apiserver.launchHome
import apiserver.startServerForApp
import apiserver.stopForApp
import app.feedback.R
import com.dropbox.app.hellosign.HelloSignApplication
import com.dropbox.common.webview.basic.BasicWebViewActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import screens.click
import screens.tapText
import screens.texts
import screens.views
import screens.waitFor

/** J30: settings' feedback row opens feedback v2 when its gate is on in the seed; the report reaches the feedback route. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, so a tap lands on a link's words
class FeedbackActivityTest {
    @Test
    fun settingsFeedbackRowOpensFeedbackV2WhenItsGateIsOnAndTheReportIsSent() {
        val home = server.launchHome(RuntimeEnvironment.getApplication() as HelloSignApplication).get()
        val avatar = home.requireViewById<View>(com.dropbox.app.hellosign.R.id.avatar_view)
        waitFor { avatar.isShown }
        click(avatar)
        waitFor { texts(home.window.decorView).contains("Report bug") }
        click(views(home.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "Report bug" })
        val started = shadowOf(home).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, started.component?.className)

        // The form knows Ann from settings: she writes a title and a description and sends.
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, started).setup().get()
        ShadowLooper.idleMainLooper()
        fun views() = views(activity.window.decorView)
        // The subheader's second link, contact us, opens the contact page in the app's web view.
        tapText(views().filterIsInstance<TextView>().single { it.text.contains("contact us") }, "contact us")
        val contact = shadowOf(activity).nextStartedActivity
        assertEquals(BasicWebViewActivity::class.java.name, contact.component?.className)
        assertEquals("https://help.example/hc/en-us/requests/new", contact.getStringExtra("EXTRA_URL"))
        assertEquals(activity.getString(R.string.contact_us_web_page_title), contact.getStringExtra("EXTRA_TITLE"))
        views().filterIsInstance<EditText>()[0].setText("Send fails")
        ShadowLooper.idleMainLooper()
        views().filterIsInstance<EditText>()[1].setText("Nothing happens after tapping send")
        ShadowLooper.idleMainLooper()
        click(views().filterIsInstance<TextView>().last { it.text == activity.getString(R.string.feedback_title_send_feedback) })
        waitFor { activity.isFinishing }
        val report = server.feedbackReports().single()
        assertEquals("Send fails", report.get("title").asString)
        assertEquals("Nothing happens after tapping send", report.get("description").asString)
        assertEquals("ann@example.com", report.get("email").asString)
    }

    companion object {
        /** The API stand-in with Ann's account, up before each test's app start, when the app fetches its gates: feedback v2 is on. */
        private lateinit var server: ApiServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = startServerForApp("""{"accounts":[{"email":"ann@example.com","password":"secret1","first_name":"Ann","last_name":"Lee"}],""" +
                """"experiments":{"mobile_foundation_android_feedback_v2_rewrite":"ON"}}""")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stopForApp()
    }
}
