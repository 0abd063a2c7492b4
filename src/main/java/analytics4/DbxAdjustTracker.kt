/*
 * Implements AdjustTracker on top of the Adjust SDK's static API, with one instance per app scope.
 * initialize must run first: it configures the SDK, enables it, starts it and registers activity
 * callbacks that report resume and pause. Later calls (setUserId, the track methods,
 * handleReferrer) act on that global SDK state. User IDs are never sent raw: both the external
 * device ID and the session callback parameter carry the SHA-256 hex digest from hashSha256.
 */
package analytics4

import app.scope.AppScope

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustFactory
import com.dropbox.kaiken.skeleton.scoping.SingleIn

import java.nio.charset.StandardCharsets
import java.security.MessageDigest

@SingleIn(AppScope::class)
class DbxAdjustTracker(private val dbxAdjustConfig: DbxAdjustConfig) : AdjustTracker {

  /**
   * Hashes the user ID and stores it as a session callback parameter in the Adjust SDK, or removes
   * that parameter when [userId] is null.
   */
  override fun setUserId(userId: String?) {
    // Does nothing while the SDK is disabled, so an ID known before initialize must go through
    // initialize's own userId parameter.
    if (Adjust.isEnabled()) {
      if (userId == null) {
        Adjust.removeSessionCallbackParameter(CALLBACK_USER_ID_KEY)
      } else {
        Adjust.addSessionCallbackParameter(CALLBACK_USER_ID_KEY, hashSha256(userId))
      }
    }
  }

  override fun initialize(app: Application, userId: String?) {
    // The suppression covers the AdjustConfig constructor call below.
    @Suppress("DEPRECATION")
    val adjustConfig =
      AdjustConfig(app, dbxAdjustConfig.appToken, dbxAdjustConfig.environment.value).apply {
        // Holds back the first session for 10 seconds after start.
        setDelayStart(10.0)
        // Uses the same digest as setUserId, so both identifiers match for a given user.
        userId?.let { setExternalDeviceId(hashSha256(it)) }
      }

    // Both endpoints are set before Adjust.onCreate below, so the SDK has them when it starts.
    AdjustFactory.setBaseUrl("https://mmp.analytics.example")
    AdjustFactory.setGdprUrl("https://mmp.analytics.example")

    Adjust.setEnabled(true)
    Adjust.onCreate(adjustConfig)
    // Registered after onCreate; only activities resumed from here on reach Adjust.onResume.
    app.registerActivityLifecycleCallbacks(LifecycleCallbacks())
  }

  override fun handleReferrer(context: Context, referrer: String?) {
    // Uses the SDK's default instance, so it depends on initialize having set it up.
    Adjust.getDefaultInstance().sendReferrer(referrer, context)
  }

  override fun trackRegistration() {
    Adjust.trackEvent(AdjustEvent(dbxAdjustConfig.eventTokenRegistration))
  }

  override fun trackSignIn() {
    Adjust.trackEvent(AdjustEvent(dbxAdjustConfig.eventTokenSignIn))
  }

  override fun trackDirectPurchase() {
    // Unlike registration and sign-in, this event is optional: a null token skips it without
    // error.
    dbxAdjustConfig.eventTokenDirectPurchase?.let { token -> Adjust.trackEvent(AdjustEvent(token)) }
  }

  /**
   * Only resume and pause are forwarded to Adjust, which lets the SDK track sessions; every other
   * callback is empty.
   */
  class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
      Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
      Adjust.onPause()
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
  }

  companion object {
    /**
     * setUserId adds and removes the parameter under this one key, so both calls must keep using
     * it.
     */
    private const val CALLBACK_USER_ID_KEY = "dropbox_user_id"

    /** Returns the SHA-256 digest of [strToHash] (UTF-8) as a lowercase hex string. */
    @JvmStatic
    fun hashSha256(strToHash: String): String {
      val bytes = strToHash.toByteArray(StandardCharsets.UTF_8)
      val md = MessageDigest.getInstance("SHA-256")
      md.update(bytes, 0, bytes.size)
      // Each of the 32 digest bytes becomes two hex digits, giving a 64-character string; for
      // example, the bytes 10 and -1 become "0a" and "ff".
      return md.digest().joinToString("", transform = HexByteFormatter)
    }
  }
}
