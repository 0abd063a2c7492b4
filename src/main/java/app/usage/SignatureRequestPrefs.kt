/*
 * Keeps the two signature-request counters as longs in the private user_behavior SharedPreferences
 * file, where a missing key reads as 0.
 */
package app.usage

import android.content.Context
import android.content.SharedPreferences
import app.scope.AppScope
import app.behavior.UserBehaviorStorage
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class SignatureRequestPrefs(
  context: Context,
) : UserBehaviorStorage {

  private val prefs: SharedPreferences = context.getSharedPreferences(
    "user_behavior",
    Context.MODE_PRIVATE
  )

  override fun getNumSignatureRequestsViewed(): Long {
    return prefs.getLong("num_signature_requests_viewed", 0L)
  }

  override fun setNumSignatureRequestsSent(value: Long) {
    // apply() updates the in-memory preferences at once and writes to disk in the background, so a
    // get right after a set already returns the new value.
    prefs.edit().putLong("num_signature_requests_sent", value).apply()
  }

  override fun setNumSignatureRequestsViewed(value: Long) {
    prefs.edit().putLong("num_signature_requests_viewed", value).apply()
  }

  override fun clear() {
    // Removes both counters, so later reads return 0.
    prefs.edit().clear().apply()
  }

  override fun getNumSignatureRequestsSent(): Long {
    return prefs.getLong("num_signature_requests_sent", 0L)
  }

}
