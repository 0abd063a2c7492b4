/*
 * Covers three flows, each against its own ApiServer that tearDown stops: third-party
 * authorization returning a token, the same screen closing with no token, and a shake on home that
 * opens feedback v1 and sends a report. In the authorization flows, ThirdPartyAuthActivity starts
 * the SDK's AuthActivity, which starts a browser page. The test acts as that browser with OkHttp,
 * feeds the redirect back through newIntent, then cycles the first activity from pause to resume
 * so it reads the outcome. tearDown also clears the static AuthActivity.result so one test's
 * result cannot reach the next.
 */
package com.dropbox.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import apiserver.ApiServer
import apiserver.launchHome
import apiserver.stopForApp
import app.build.BuildConfig
import app.feedback.R
import com.dropbox.app.hellosign.HelloSignApplication
import com.dropbox.common.android.feedback.view.v1.NoAuthFeedbackActivity
import com.dropbox.common.skeleton.thirdpartyauth.ThirdPartyAuthActivity
import com.dropbox.core.android.AuthActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import java.util.concurrent.TimeUnit
import screens.views

@RunWith(RobolectricTestRunner::class)
class SharedJobsTest {
    /**
     * A field initialiser, so every test instance starts its own server.
     */
    private val server = ApiServer.startForApp(null)

    @After
    fun tearDown() {
        server.stopForApp()
        // result is static on AuthActivity and would otherwise outlive the test.
        AuthActivity.result = null
    }

    /** J35: another app's intent opens it; the browser signs in on the stand-in's authorize page and the token comes back as the result. */
    @Test
    fun thirdPartyAuthReturnsTheTokenOfTheBrowserSignIn() {
        server.addAccount("ann@example.com", "secret1", "Ann", "Lee")
        val app = RuntimeEnvironment.getApplication()
        // The intent names the component explicitly, as another app would. The exported flag read
        // from the manifest is what lets such an app start it.
        val intent = Intent().setClassName(app.packageName, ThirdPartyAuthActivity::class.java.name).putExtra("EXTRA_APP_KEY", BuildConfig.AppKey)
        assertTrue(app.packageManager.resolveActivity(intent, 0)!!.activityInfo.exported)
        val controller = Robolectric.buildActivity(ThirdPartyAuthActivity::class.java, intent).setup()
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, started.component?.className)

        val auth = Robolectric.buildActivity(AuthActivity::class.java, started).setup()
        val authorize = shadowOf(auth.get()).nextStartedActivity.data!!
        // With redirects off, the POST response's Location header can be read instead of followed.
        val browser = OkHttpClient.Builder().followRedirects(false).build()
        val page = browser.newCall(Request.Builder().url(authorize.toString()).build()).execute()
        // The authorize page must answer the GET before the form is posted to the same address.
        assertEquals(200, page.code)
        val form = FormBody.Builder().add("email", "ann@example.com").add("password", "secret1").build()
        val redirect = browser.newCall(Request.Builder().url(authorize.toString()).post(form).build()).execute()
        val back = Uri.parse(redirect.header("Location"))
        // The redirect uses the scheme db- plus the app key; delivering it as ACTION_VIEW through
        // newIntent makes AuthActivity finish.
        assertEquals("db-${BuildConfig.AppKey}", back.scheme)
        auth.newIntent(Intent(Intent.ACTION_VIEW, back))
        assertTrue(auth.get().isFinishing)

        // Replays leaving for the browser and coming back. Only after this resume does
        // ThirdPartyAuthActivity hold the result and finish.
        controller.pause().stop().restart().start().resume()
        val shadow = shadowOf(controller.get())
        assertEquals(20, shadow.resultCode)
        assertEquals(back.getQueryParameter("oauth_token"), shadow.resultIntent.getStringExtra("EXTRA_OAUTH2TOKEN"))
        // Checked for null first, because assertEquals would also pass if both the redirect's uid
        // and the extra were null.
        assertNotNull(shadow.resultIntent.getStringExtra("EXTRA_UID"))
        assertEquals(back.getQueryParameter("uid"), shadow.resultIntent.getStringExtra("EXTRA_UID"))
        assertTrue(controller.get().isFinishing)
    }

    /** J35: coming back from the browser without signing in closes the screen with no token. */
    @Test
    fun thirdPartyAuthClosesWithoutResultWhenTheUserComesBackUnsigned() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ThirdPartyAuthActivity::class.java)
            .putExtra("EXTRA_APP_KEY", BuildConfig.AppKey)
        val controller = Robolectric.buildActivity(ThirdPartyAuthActivity::class.java, intent).setup()
        assertTrue(!controller.get().isFinishing)

        // The same cycle with no sign-in finishes the screen with RESULT_CANCELED.
        controller.pause().stop().restart().start().resume()
        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).resultCode)
    }

    /** J30 v1: shaking the phone on a signed-in user's home (a debug build) opens the v1 form, whose report reaches the feedback route. */
    @Test
    fun shakeOnHomeOpensFeedbackV1AndTheReportIsSent() {
        val app = RuntimeEnvironment.getApplication() as HelloSignApplication
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // The shadow sensor manager needs an accelerometer, or home has nothing to listen to.
        shadowOf(sensors).addSensor(accelerometer)
        server.addAccount("ann@example.com", "secret1", "Ann", "Lee")
        val home = server.launchHome(app).get()
        // Sends six readings of 30 on the x axis, 50 ms apart (0 to 250 ms after fromNs), then
        // idles so the resulting work runs.
        fun shake(fromNs: Long) {
            for (i in 0..5) {
                val event = SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(30f, 0f, 0f)).setTimestamp(fromNs + i * 50_000_000L).build()
                shadowOf(sensors).sendSensorEventToListeners(event)
            }
            ShadowLooper.idleMainLooper()
        }
        // A shake within a second of the screen's resume is ignored.
        shake(0)
        assertNull(shadowOf(home).nextStartedActivity)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        shake(5_000_000_000L)
        val started = shadowOf(home).nextStartedActivity
        assertEquals(NoAuthFeedbackActivity::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra("EXTRA_HAS_SCREENSHOT", false))

        val activity = Robolectric.buildActivity(NoAuthFeedbackActivity::class.java, started).setup().get()
        ShadowLooper.idleMainLooper()
        fun views() = views(activity.window.decorView)
        // The four fields are filled by their order in the view tree, idling after each so every
        // edit is handled before the next.
        listOf("Crash on start", "The app closes", "Ann Lee", "ann@example.com").forEachIndexed { i, text ->
            views().filterIsInstance<EditText>()[i].setText(text)
            ShadowLooper.idleMainLooper()
        }
        // The last TextView with the send label is taken, then parents are climbed until one has a
        // click listener.
        var send: View = views().filterIsInstance<TextView>().last { it.text == activity.getString(R.string.feedback_title_send_feedback) }
        while (!send.hasOnClickListeners()) send = send.parent as View
        send.performClick()
        // The send finishes off the main thread, so this loop idles and sleeps in 50 ms steps for
        // up to 10 s until the form finishes.
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        // single() requires exactly one report on the server.
        val report = server.feedbackReports().single()
        assertEquals("Crash on start", report.get("title").asString)
        assertEquals("The app closes", report.get("description").asString)
        assertEquals("ann@example.com", report.get("email").asString)
        assertTrue(activity.isFinishing)
    }

}
