package com.dropbox.hellosign.notification.impl.service

import android.app.NotificationManager
import android.content.pm.PackageInfo
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import apiserver.ApiServer
import app.auth4.LoginMethod
import app.model.HSOAuthToken
import app.auth4.AuthResult
import com.dropbox.app.hellosign.HelloSignAppComponent
import com.dropbox.app.hellosign.HelloSignApplication
import com.dropbox.app.hellosign.R
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage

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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FirebaseNotificationsServiceTest {
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication
    private val server = ApiServer.startForApp(null).apply { addAccount("ann@example.com", "secret1", "Ann", "Lee") }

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

    /** The e-signature tokens that the sign-in flow gets for Ann. */
    private fun signInTokens(): JSONObject {
        val login = post("/2/account/login_with_password", json("""{"email":"ann@example.com","password":"secret1"}"""))
        val code = post(
            "/2/auth/dauth",
            json("""{"app_key":"key","query":"response_type=code&code_challenge=v123&code_challenge_method=plain"}"""),
            login.getString("oauth2_access_token"),
        ).getString("code")
        return post("/mobile/authenticate", FormBody.Builder().add("code", code).add("code_verifier", "v123").build())
    }

    @Test
    fun pushMessageShowsNotificationThatOpensRequestDetails() {
        // Play services are on the device and the notifications gate is on.
        shadowOf(app.packageManager).installPackage(
            PackageInfo().apply {
                packageName = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE
                longVersionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE.toLong()
            },
        )
        File(app.filesDir, "featuregating.json").writeText(
            """{"webServiceFeatures":{"mobile_android_hellosign_notifications":""" +
                """{"featureName":"mobile_android_hellosign_notifications","variantName":"ON"}},""" +
                """"useOverrides":false,"lastTimeRefreshedMillis":${System.currentTimeMillis()}}""",
        )

        // Signing in starts the user's notification services, which register the push token.
        val component = app.appComponent as HelloSignAppComponent.Impl
        val tokens = signInTokens()
        val result = runBlocking {
            component.authService.signInWithProvider(
                HSOAuthToken("client", tokens.getString("access_token"), tokens.getString("refresh_token")),
                LoginMethod.EMAIL_PASSWORD,
            )
        }
        assertTrue(result.toString(), result is AuthResult.Success)
        val pushToken = FirebaseMessaging.getInstance().token.result
        waitFor { server.notificationTokensOf("ann@example.com") == listOf(pushToken) }

        // A push message through the messaging service becomes a system notification.
        val service = Robolectric.buildService(FirebaseNotificationsService::class.java).create().get()
        val message = Bundle().apply {
            putString("gcm.notification.title", "Lease signed")
            putString("gcm.notification.body", "Bob signed the lease")
            putString("event_type", "signature_request_signed")
            putString("sig_req_id", "sr-1")
        }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor {
            service.onMessageReceived(RemoteMessage(message))
            notifications.allNotifications.isNotEmpty()
        }
        val shown = notifications.allNotifications.single()
        assertEquals("Lease signed", shadowOf(shown).contentTitle)

        // Its tap opens the home screen's request details of that request.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals("com.dropbox.hellosign.home.impl.view.HelloSignHomeActivity", tap.component!!.className)
        assertEquals(R.id.helloSignRequestDetailsFragment, tap.getIntExtra(NavDeepLinkBuilder.KEY_DESTINATION, 0))
        val args = tap.getBundleExtra(NavDeepLinkBuilder.KEY_ARGS)!!
        assertEquals("sr-1", args.getString("signatureId"))
        assertEquals("SignatureRequestSigned", args.getString("notificationType"))
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }
}
