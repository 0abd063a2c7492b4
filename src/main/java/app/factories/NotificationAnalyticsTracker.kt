/*
 * Turns each signature request event into a NotificationTappedEvent analytics record and sends it
 * to the injected tracker. onEvent maps the event to a status and derives a paid status from the
 * logged-in user's account usage info. It then logs the built event.
 */
package app.factories

import app.scope.AppScope
import notification2.SignatureRequestEvent
import app.dialog2.EventListener
import analytics.events.EventTracker
import app.model.UserState
import app.notification.NotificationTappedEvent
import app.notification.SignatureRequestStatus
import app.notification.UserPaidStatus
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class NotificationAnalyticsTracker(
    private val analyticsLogger: EventTracker,
    private val helloSignUser: UserState.LoggedInUser
) : EventListener {

    override fun onEvent(event: SignatureRequestEvent) {
        NotificationTappedEvent().apply {
            setNotificationType(
                when (event) {
                    SignatureRequestEvent.SignatureRequestCompleted -> SignatureRequestStatus.SIGNATURE_REQUEST_COMPLETED
                    SignatureRequestEvent.SignatureRequestDeclined -> SignatureRequestStatus.SIGNATURE_REQUEST_DECLINED
                    SignatureRequestEvent.SignatureRequestViewed -> SignatureRequestStatus.SIGNATURE_REQUEST_VIEWED
                    SignatureRequestEvent.SignatureRequestSigned -> SignatureRequestStatus.SIGNATURE_REQUEST_SIGNED
                    SignatureRequestEvent.Unknown -> SignatureRequestStatus.UNKNOWN
                })

            setUserPaidStatus(when {
                // This is checked before isPaidHf, so a user with both flags set is reported as
                // IS_PAID_HS.
                helloSignUser.accountUsageInfo.isPaidHs -> UserPaidStatus.IS_PAID_HS
                helloSignUser.accountUsageInfo.isPaidHf -> UserPaidStatus.IS_PAID_HF
                else -> UserPaidStatus.FREE
            })
        }.logTo(analyticsLogger)
    }
}
