// Stand-in for the maker's core SDK's AuthActivity (com.dropbox.core.android). The maker's sign-in is
// not rebuilt here: the activity opens the authorize page in the browser, and when the browser comes
// back on the app's db-<app key> scheme it keeps what the redirect carries in [result].
package com.dropbox.core.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.security.SecureRandom

class AuthActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val redirect = intent?.data
        if (redirect != null && redirect.scheme == "db-$appKey") {
            onRedirect(redirect)
            return
        }
        if (savedInstanceState == null) {
            val key = appKey ?: run { finish(); return }
            val state = ByteArray(16).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
            pendingState = state
            // The web host is this machine's stand-in server when the base URL setting names one.
            val authorize = Uri.parse(System.getProperty("hellosign.api.baseUrl") ?: "https://$webHost").buildUpon()
                .appendEncodedPath("oauth2/authorize")
                .appendQueryParameter("client_id", key)
                .appendQueryParameter("response_type", "token")
                .appendQueryParameter("redirect_uri", "db-$key://1/connect")
                .appendQueryParameter("state", state)
                .build()
            startActivity(Intent(Intent.ACTION_VIEW, authorize))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.let { onRedirect(it) }
    }

    /** Keeps the token pair of a redirect whose state matches the request; any other redirect gives no result. */
    private fun onRedirect(redirect: Uri) {
        val token = redirect.getQueryParameter("oauth_token")
        val secret = redirect.getQueryParameter("oauth_token_secret")
        val uid = redirect.getQueryParameter("uid")
        val state = redirect.getQueryParameter("state")
        result = if (token != null && secret != null && uid != null && state == pendingState) {
            Intent().apply {
                putExtra("ACCESS_TOKEN", token)
                putExtra("ACCESS_SECRET", secret)
                putExtra("UID", uid)
                putExtra("CONSUMER_KEY", appKey)
                redirect.getQueryParameter("refresh_token")?.let { putExtra("REFRESH_TOKEN", it) }
                redirect.getQueryParameter("expires_at")?.toLongOrNull()?.let { putExtra("EXPIRES_AT", it) }
            }
        } else {
            null
        }
        pendingState = null
        finish()
    }

    companion object {
        /** The result of the last sign-in, or null. Callers clear it once read. */
        @JvmField
        var result: Intent? = null

        private var appKey: String? = null
        private var webHost: String = "www.dropbox.com"
        private var pendingState: String? = null

        /** Sets the app key and the web host of the next sign-in. */
        @JvmStatic
        fun setAuthParams(appKey: String?, webHost: String?) {
            this.appKey = appKey
            if (webHost != null) this.webHost = webHost
        }
    }
}
