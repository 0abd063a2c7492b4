/*
 * Follows the help link from the feedback form into BasicWebViewActivity, starting from the app's
 * launch activity. A fake accelerometer shake opens the feedback form, and tapping "help center"
 * starts the web view activity. The test then checks the loaded URL and the toolbar title. It also
 * checks the web view client's rules: https and data requests are left to the WebView, http
 * requests are intercepted, and pages on other hosts go to an ACTION_VIEW intent. The @Before and
 * @After methods set and then clear the pixel-copy mode that the shake's screenshot needs.
 */
package com.dropbox.common.webview.basic

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import app.feedback.R as FeedbackR
import com.dropbox.common.android.feedback.view.v1.NoAuthFeedbackActivity
import com.dropbox.common.android.ui.widgets.DbxToolbarLayout
import com.dropbox.hellosign.auth.impl.view.AuthActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import screens.tapText
import screens.views

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, so a tap lands on a link's words
class BasicWebViewActivityTest {

    /** J31: the feedback form (a shake on the launcher opens it) links to the help center, which opens here. */
    @Test
    fun feedbacksHelpLinkShowsThePageThatLoadsOnlySecureResources() {
        val app = RuntimeEnvironment.getApplication()
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The shadow accelerometer is added to the sensor manager so the app's shake listener has
        // a sensor to receive events from.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { shadowOf(sensors).addSensor(it) }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Robolectric.buildActivity(AuthActivity::class.java, launch).setup().get()
        // Advances two seconds of looper time so launcher startup runs before the shake.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // Sends six readings of 30 on the x axis, 50 ms apart in nanosecond timestamps, covering 0
        // to 250 ms.
        for (i in 0..5) {
            val event = SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(30f, 0f, 0f)).setTimestamp(i * 50_000_000L).build()
            shadowOf(sensors).sendSensorEventToListeners(event)
        }
        // The main thread draws again only once the shake's screenshot is written.
        repeat(500) { if (!java.io.File(app.filesDir, "feedback_screenshot.png").exists()) Thread.sleep(20) }
        ShadowLooper.idleMainLooper()
        // The feedback form is built from the intent the launcher started after the shake.
        val feedback = Robolectric.buildActivity(NoAuthFeedbackActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        tapText(views(feedback.window.decorView).filterIsInstance<TextView>().single { it.text.contains("help center") }, "help center")

        val intent = shadowOf(feedback).nextStartedActivity
        val activity = Robolectric.buildActivity(BasicWebViewActivity::class.java, intent).setup().get()
        // Drains the main looper so the page load and the toolbar setup run before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        val webView = activity.findViewById<WebView>(R.id.web_view)!!
        assertEquals("https://help.example/hc/en-us", shadowOf(webView).lastLoadedUrl)
        val toolbarLayout = activity.findViewById<DbxToolbarLayout>(R.id.dbx_toolbar_layout)!!
        assertEquals(app.getString(FeedbackR.string.help_center_web_page_title), toolbarLayout.toolbar.title.toString())

        val client = shadowOf(webView).webViewClient
        // A null response lets the WebView fetch the request itself, which is what happens here
        // for https and data URLs. A non-null response replaces the http request.
        assertNull(client.shouldInterceptRequest(webView, "https://esign.example/logo.png"))
        assertNull(client.shouldInterceptRequest(webView, "data:text/plain,hi"))
        assertNotNull(client.shouldInterceptRequest(webView, "http://esign.example/logo.png"))

        // false keeps the app's own host inside the web view. true means the activity took the URL
        // and started an ACTION_VIEW for it.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://app.esign.example/page"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://elsewhere.example/page"))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://elsewhere.example/page", opened.data.toString())
    }

    // The shake's screenshot copies the window on a worker thread; Robolectric's hardware copy can't run there.
    @Before
    fun softwarePixelCopy() {
        // Set before each test so that the worker-thread window copy uses software rendering.
        System.setProperty("robolectric.pixelCopyRenderMode", "software")
    }

    @After
    fun defaultPixelCopy() {
        // Cleared after each test so later tests run with Robolectric's default copy mode.
        System.clearProperty("robolectric.pixelCopyRenderMode")
    }
}
