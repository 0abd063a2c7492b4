package com.dropbox.hellosign.notification.impl.service

import android.app.NotificationManager
import android.content.pm.PackageInfo
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import apiserver.ApiServer
import apiserver.signInApp
import app.auth4.AuthResult
import com.dropbox.app.hellosign.HelloSignApplication
import com.dropbox.app.hellosign.R
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import screens.waitFor

@RunWith(RobolectricTestRunner::class)
class FirebaseNotificationsServiceTest {
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication
    private val server = ApiServer.startForApp(null).apply { addAccount("ann@example.com", "secret1", "Ann", "Lee") }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ApiServer.BASE_URL_PROPERTY)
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
        val result = server.signInApp(app)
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
}
