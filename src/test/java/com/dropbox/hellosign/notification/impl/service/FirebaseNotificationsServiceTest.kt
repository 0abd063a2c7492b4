/*
 * Runs one Robolectric check of push notifications against a class-wide test server, started
 * before any test and stopped after all of them. The test sends "Lease" and reads its id from the
 * list route. It then signs the app in and waits until the server holds the device's push token.
 * Next it hands a push message straight to the messaging service and reads the notification that
 * results. Finally it starts home with that notification's tap intent and waits for the request's
 * details to show.
 */
package com.dropbox.hellosign.notification.impl.service

import android.app.NotificationManager
import android.content.pm.PackageInfo
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import apiserver.ApiServer
import apiserver.sendRequest
import apiserver.signInApp
import apiserver.signInTokens
import apiserver.startServerForApp
import apiserver.stopForApp
import com.dropbox.app.hellosign.HelloSignApplication
import com.dropbox.app.hellosign.R
import com.dropbox.hellosign.home.impl.view.HelloSignHomeActivity
import com.dropbox.hellosign.home.impl.view.RequestDetailsFragment
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screens.texts
import screens.waitFor

/** J34: signing in registers the push token; a push becomes a notification whose tap opens the request's details. */
@RunWith(RobolectricTestRunner::class)
class FirebaseNotificationsServiceTest {
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication

    @Test
    fun pushMessageShowsNotificationThatOpensRequestDetails() {
        // Play services are on the device; Ann has sent "Lease" to Bob.
        shadowOf(app.packageManager).installPackage(
            PackageInfo().apply {
                // GoogleApiAvailability looks for a package with this name and a version code at
                // least this high, so this install makes Play services count as present.
                packageName = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE
                longVersionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE.toLong()
            },
        )
        // This access token only serves the direct HTTP calls below; the app itself signs in
        // later, through signInApp.
        val tokens = server.signInTokens()
        server.sendRequest(tokens.getString("access_token"), "Lease")
        // Only one request has been sent on this server, so the first entry in the list is
        // "Lease".
        val id = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "/mobile/signature_request/list").header("Authorization", "Bearer " + tokens.getString("access_token")).build(),
        ).execute().use { JSONObject(it.body.string()) }.getJSONArray("signature_requests").getJSONObject(0).getString("signature_request_id")

        // Signing in starts the user's notification services, which register the push token.
        server.signInApp(app)
        // The token task's result is read as it stands, without waiting on the task.
        val pushToken = FirebaseMessaging.getInstance().token.result
        // The wait ends only once the server lists exactly this one token for Ann, so a second or
        // different registration keeps it waiting.
        waitFor { server.notificationTokensOf("ann@example.com") == listOf(pushToken) }

        // A push message through the messaging service becomes a system notification.
        val service = Robolectric.buildService(FirebaseNotificationsService::class.java).create().get()
        // RemoteMessage takes its notification title and body from the gcm.notification.* keys;
        // event_type and sig_req_id travel as plain data entries.
        val message = Bundle().apply {
            putString("gcm.notification.title", "Lease signed")
            putString("gcm.notification.body", "Bob signed the lease")
            putString("event_type", "signature_request_signed")
            putString("sig_req_id", id)
        }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Delivery is repeated on every poll until some notification exists, and single() below
        // then requires that exactly one was posted.
        waitFor {
            service.onMessageReceived(RemoteMessage(message))
            notifications.allNotifications.isNotEmpty()
        }
        val shown = notifications.allNotifications.single()
        assertEquals("Lease signed", shadowOf(shown).contentTitle)

        // Its tap opens the home screen's request details of that request.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals("com.dropbox.hellosign.home.impl.view.HelloSignHomeActivity", tap.component!!.className)
        // NavDeepLinkBuilder stores the destination id and its arguments as extras under these
        // keys; a missing destination reads as 0 and fails here.
        assertEquals(R.id.helloSignRequestDetailsFragment, tap.getIntExtra(NavDeepLinkBuilder.KEY_DESTINATION, 0))
        val args = tap.getBundleExtra(NavDeepLinkBuilder.KEY_ARGS)!!
        assertEquals(id, args.getString("signatureId"))
        // The message's event_type "signature_request_signed" has to reach the arguments as
        // "SignatureRequestSigned".
        assertEquals("SignatureRequestSigned", args.getString("notificationType"))
        // Building home from the tap intent plays the user's tap; the wait then checks that the
        // last fragment under the nav host is the details screen.
        val home = Robolectric.buildActivity(HelloSignHomeActivity::class.java, tap).setup().get()
        waitFor {
            home.supportFragmentManager.fragments.single().childFragmentManager.fragments.last() is RequestDetailsFragment &&
                texts(home.window.decorView).containsAll(listOf("Lease", "Bob"))
        }
    }

    companion object {
        /** The API stand-in with Ann's account, up before each test's app start, when the app fetches its gates: push notifications are on. */
        private lateinit var server: ApiServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = startServerForApp("""{"accounts":[{"email":"ann@example.com","password":"secret1","first_name":"Ann","last_name":"Lee"}],""" +
                """"experiments":{"mobile_android_hellosign_notifications":"ON"}}""")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stopForApp()
    }
}
