/*
 * Launches AuthActivity for the app key in the starting intent and returns the resulting token and
 * uid to the caller. onCreate checks the static AuthActivity.result. When it is empty,
 * AuthActivity is started only if exactly one activity in this package handles the redirect
 * scheme; when it is set, the result is sent back at once. The authStarted flag lets the first
 * onResume pass, so a later resume without a result finishes.
 */
package com.dropbox.common.skeleton.thirdpartyauth

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.auth2.AuthParameters

import app.coroutines2.AppUtils
import app.coroutines2.DismissClickListener

import com.dropbox.core.android.AuthActivity

import api.client.MasterAccountStore

class ThirdPartyAuthActivity : AppCompatActivity() {
    private var authStarted: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-null value means an authorization already completed and has not yet been consumed,
        // since sendResultAndFinish resets it.
        if (AuthActivity.result == null) {
            // No auth result yet, so start the authentication through AuthActivity.

            val appKey = checkNotNull(intent.getStringExtra("EXTRA_APP_KEY"))
            val authIntent = Intent(Intent.ACTION_VIEW)
            val scheme = "db-$appKey"
            val callbackUrl = "$scheme://1/connect"

            // Find the activities that handle the redirect URI scheme
            authIntent.data = Uri.parse(callbackUrl)
            val resolveInfos: List<ResolveInfo?> =
                packageManager.queryIntentActivities(authIntent,0)
            var callbackUrlValid = false

            if (resolveInfos.isEmpty()) {
                throw IllegalStateException("URI scheme in your app's manifest is not set up correctly. You" +
                        " should have a ${AuthActivity::class.java.name} with the scheme: $scheme")
            } else if (resolveInfos.size > 1) { // Warn
                // With several handlers, only this dialog is shown: callbackUrlValid stays false,
                // so AuthActivity is not started.
                val alertBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
                alertBuilder.setTitle("Security alert")
                alertBuilder.setMessage("Another app on your phone may be trying to pose as the app you are currently " +
                        "using. The malicious app can't access your account, but linking to Dropbox has been disabled as " +
                        "a precaution. Please contact support@help.example.")
                alertBuilder.setPositiveButton("OK", DismissClickListener())
                alertBuilder.show()
            } else { // OK
                // Ensure the activity handling the scheme is in our package
                callbackUrlValid = resolveInfos[0]?.activityInfo?.packageName == packageName
                // A single handler is accepted only if it belongs to this package; a null entry or
                // activityInfo also compares unequal and throws.
                if (!callbackUrlValid) throw IllegalStateException(
                    "There must be a ${AuthActivity::class.java.name} within your app's package registered " +
                            "for your URI scheme ($scheme). However, it appears that an activity in a " +
                            "different package is registered for that scheme instead. If you have multiple " +
                            "apps that all want to use the same accesstoken pair, designate one of them to do " +
                            "authentication and have the other apps launch it and then retrieve the token pair " +
                            "from it.")
            }

            if (callbackUrlValid) {
                val authDefaults = emptyList<String>()
                val store = MasterAccountStore.DEFAULT
                val storeFilter = MasterAccountStore(store.apiHost, store.contentHost, "www.dropbox.com", store.notifyHost)
                val authParameters = AuthParameters(
                    appKey, authDefaults, storeFilter, null, null)
                AuthActivity.setAuthParams(authParameters.appKey, "www.dropbox.com")
                startActivity(Intent(this, AuthActivity::class.java))
            }
            // This is set even when the dialog blocked the launch, so the first onResume passes
            // and a later one finishes.
            authStarted = true
        } else {
            // We've returned from the AuthActivity already and the AuthResult should be set.
            sendResultAndFinish()
        }
    }

    override fun onResume() {
        super.onResume()

        if (AuthActivity.result != null) {
            sendResultAndFinish()
        }

        // The first resume after onCreate only clears the flag, keeping this activity open while
        // AuthActivity runs; any later resume without a result finishes it with no result set.
        if (authStarted) {
            authStarted = false
        } else {
            finish()
        }
    }

    private fun sendResultAndFinish() {
        val authResult = AppUtils.readAuthResult()
        val OAuth2Token = authResult?.accessToken
        // The uid is read from AuthActivity.result's extras only when AppUtils.readAuthResult()
        // returns a value.
        val uid = if (AppUtils.readAuthResult()==null) null else AuthActivity.result!!.getStringExtra("UID")
        val data = Intent()

        data.putExtra("EXTRA_OAUTH2TOKEN", OAuth2Token)
        data.putExtra("EXTRA_UID", uid)

        // Clearing the static result makes the next launch start a fresh authorization instead of
        // reporting this one again.
        AuthActivity.result = null
        setResult(20, data)
        finish()
    }
}
