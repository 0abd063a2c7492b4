/*
 * Builds a credential from the result intent AuthActivity last left; null when there is no intent
 * or its access token, secret or user id is missing or empty.
 */
package app.coroutines2

import android.content.Intent
import com.dropbox.core.android.AuthActivity
import com.dropbox.core.oauth.DbxCredential

object AppUtils {
    fun readAuthResult(): DbxCredential? {
        val c: Intent? = AuthActivity.result
        if (c == null) {
            return null
        }

        val token = c.getStringExtra("ACCESS_TOKEN")
        val secret = c.getStringExtra("ACCESS_SECRET")
        val uid = c.getStringExtra("UID")

        if (token == null || "" == token || secret == null || "" == secret || uid == null || "" == uid) {
            return null
        }

        val key = c.getStringExtra("CONSUMER_KEY")
        val refreshToken = c.getStringExtra("REFRESH_TOKEN")
        // An absent expiry reads as -1 and becomes null, not a time.
        val expiresAtRaw = c.getLongExtra("EXPIRES_AT", -1L)

        return DbxCredential(token, expiresAtRaw.takeIf { it >= 0L }, refreshToken, key, null)
    }
}
