package com.dropbox.common.android.feedback.view.v2

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import apiserver.ApiServer
import app.feedback.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import screens.views

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    private val server = ApiServer.startForApp(null)

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ApiServer.BASE_URL_PROPERTY)
    }

    @Test
    fun reportIsSentToTheFeedbackRouteAndTheScreenCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedbackActivity::class.java)
            .putExtra("EXTRA_USER_EMAIL", "ann@example.com")
            .putExtra("EXTRA_USER_NAME", "Ann Lee")
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        fun views() = views(activity.window.decorView)

        val fields = views().filterIsInstance<EditText>()
        fields[0].setText("Send fails")
        ShadowLooper.idleMainLooper()
        views().filterIsInstance<EditText>()[1].setText("Nothing happens after tapping send")
        ShadowLooper.idleMainLooper()
        var send: View = views().filterIsInstance<TextView>()
            .last { it.text == activity.getString(R.string.feedback_title_send_feedback) }
        while (!send.hasOnClickListeners()) send = send.parent as View
        send.performClick()

        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        val report = server.feedbackReports().single()
        assertEquals("Send fails", report.get("title").asString)
        assertEquals("Nothing happens after tapping send", report.get("description").asString)
        assertEquals("ann@example.com", report.get("email").asString)
        assertTrue(activity.isFinishing)
    }

}
