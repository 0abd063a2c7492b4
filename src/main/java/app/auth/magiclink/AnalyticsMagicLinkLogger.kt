/*
 * Turns each magic-link listener callback into one analytics event, fills in any fields that event
 * needs, and hands it to the shared analyticsLoggers through log. The class is scoped to AppScope
 * with SingleIn, so callers there write through one instance.
 */
package app.auth.magiclink

import app.scope.AppScope
import app.analytics.events.LoginRequestError
import app.analytics.events.MagicLinkClicked
import app.analytics.events.MagicLinkEmailRequestSuccess
import app.analytics.events.MagicLinkEmailRequested
import app.analytics.events.MagicLinkReceivedIntent
import app.analytics.events.MagicLinkSigninCompleted
import analytics.log
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import provider.RequestConfigurer

@SingleIn(AppScope::class)
internal class AnalyticsMagicLinkLogger(
  private val analyticsLoggers: RequestConfigurer
) : MagicLinkListener {

  override fun onResendClicked() {
    MagicLinkEmailRequested()
      .log(analyticsLoggers)
  }

  override fun onOpenEmailClicked() {
    MagicLinkReceivedIntent()
      .log(analyticsLoggers)
  }

  override fun onUseDifferentAccount() {
    MagicLinkEmailRequestSuccess()
      .log(analyticsLoggers)
  }

  override fun onContinueClicked() {
    MagicLinkClicked()
      .log(analyticsLoggers)
  }

  override fun onEmailChanged(userId: String) {
    MagicLinkSigninCompleted()
      .apply {
        // The user id is whatever string the caller passes; RealMagicLinkInteractor passes the
        // signed-in account email here.
        setUserId(userId)
      }
      .log(analyticsLoggers)
  }

  override fun onError(error: Exception?, reason: MagicLinkError) {
    LoginRequestError()
      .apply {
        // A null error, or one without a message, is logged as an empty string. The cause message
        // follows the same rule one level deeper.
        setExceptionMessage(error?.message ?: "")
        setCauseMessage(error?.cause?.message ?: "")
        setActionMagicLinkSignIn()
        // The listener's reason enum is converted to the analytics error type with
        // toAnalyticsErrorType before logging.
        setReason(reason.toAnalyticsErrorType())
      }
      .log(analyticsLoggers)
  }
}
