/*
 * Holds the Adjust app token, the target environment and the event token sent for each tracked
 * event. A null event token turns that event off.
 */
package analytics4

data class DbxAdjustConfig(
  val appToken: String = "YOUR_ADJUST_APP_TOKEN",
  val environment: AdjustEnvironment,
  val eventTokenRegistration: String = "nx77jx",
  val eventTokenSignIn: String = "35200o",
  val eventTokenDirectPurchase: String? = "cbfukz",
  val eventTokenTrialStart: String? = null
)
