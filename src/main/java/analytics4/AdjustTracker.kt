/*
 * Contract for install-attribution tracking: set up once per app, forward referrers, attach a user
 * ID and record three account events.
 */
package analytics4

import android.app.Application
import android.content.Context

interface AdjustTracker {
  fun initialize(application: Application, userId: String?)

  fun handleReferrer(context: Context, referrer: String?)

  fun setUserId(userId: String?)

  fun trackRegistration()

  fun trackSignIn()

  fun trackDirectPurchase()
}
