/*
 * Turns each Analytics call into one event object. It creates the event, copies the arguments onto
 * it and stamps it with fields set once at construction, then hands it to dispatch. Plan events
 * also get the PURCHASE_JOURNEY origin. Every method passes the same skeleton destination, so each
 * event reaches the constructor's EventTracker through logTo. No field changes after init, so the
 * methods share no changing state and can be called in any order.
 */
package app.analytics3

import analytics.events.EventBase
import analytics.events.EventSink
import analytics.events.EventTracker
import app.analytics.events.GooglePlayAction
import app.analytics.events.GooglePlayCancel
import app.analytics.events.GooglePlayDeferredUpgradeSuccess
import app.analytics.events.GooglePlayFailure
import app.analytics.events.GooglePlayFetchPriceStarted
import app.analytics.events.GooglePlayFetchPriceSuccess
import app.analytics.events.GooglePlayManySubs
import app.analytics.events.GooglePlayPlanChangeCurrentSubscriptionValidated
import app.analytics.events.GooglePlayServerFailure
import app.analytics.events.GooglePlayStarted
import app.analytics.events.GooglePlaySuccess
import app.analytics.events.GooglePlayUpgradeFailure

class AnalyticsImpl(
    analyticsLogger: EventTracker,
) : Analytics {
    /**
     * Wraps the constructor's tracker once; every log method passes this same destination to
     * dispatch.
     */
    private val skeleton: Destination
    /**
     * Assigned "purchase_journey_v2" in init and never reassigned; it is written as the purchase
     * journey version on the events that set one.
     */
    private var journeyId: String

    init {
        this.skeleton = Destination.Skeleton(analyticsLogger)
        this.journeyId = "purchase_journey_v2"
    }

    /**
     * Picks the write call by destination subtype: a Skeleton gets the event through logTo on its
     * EventTracker, a UserEvent through writeTo on its EventSink.
     */
    private fun dispatch(
        event: EventBase,
        destination: Destination,
    ) {
        if (destination is Destination.Skeleton) {
            event.logTo(destination.analyticsLogger)
        } else if (destination is Destination.UserEvent) {
            event.writeTo(destination.analyticsLogger)
        }
    }

    override fun logPurchase(
        subscriptionId: String?, priceMicro: String,
        currencyCode: String?, trialPeriod: String?,
        subscriptionPeriod: String?,
    ) {
        // Sends a GooglePlayFetchPriceSuccess; the nullable id, currency, trial and period are
        // passed to the setters as given, null included, and priceMicro stays a String.
        val googlePlayFetchPriceSuccess = GooglePlayFetchPriceSuccess()
        googlePlayFetchPriceSuccess.setSubscriptionId(subscriptionId)
        googlePlayFetchPriceSuccess.setPriceMicro(priceMicro)
        googlePlayFetchPriceSuccess.setCurrencyCode(currencyCode)
        googlePlayFetchPriceSuccess.setTrialPeriod(trialPeriod)
        googlePlayFetchPriceSuccess.setSubscriptionPeriod(
            subscriptionPeriod,
        )
        googlePlayFetchPriceSuccess.setPurchaseJourneyVersion(this.journeyId)
        this.dispatch(
            googlePlayFetchPriceSuccess, this
                .skeleton,
        )
    }

    override fun logStart() {
        // Sends a GooglePlayServerFailure whose only set field is the journey version.
        val googlePlayServerFailure = GooglePlayServerFailure()
        googlePlayServerFailure.setPurchaseJourneyVersion(this.journeyId)
        this.dispatch(
            googlePlayServerFailure, this
                .skeleton,
        )
    }

    override fun logPurchaseUpgrade(
        billingLibraryVersion: Int, planId: String,
        priorPlanId: String, upgradeSource: String,
    ) {
        // Sends a GooglePlayPlanChangeCurrentSubscriptionValidated; priorPlanId is non-null in
        // this signature, so it is set without a null check.
        val googlePlayPlanChangeCurrentSubscriptionValidated =
            GooglePlayPlanChangeCurrentSubscriptionValidated()
        googlePlayPlanChangeCurrentSubscriptionValidated.setPlanId(planId)
        googlePlayPlanChangeCurrentSubscriptionValidated.setSource(upgradeSource)
        googlePlayPlanChangeCurrentSubscriptionValidated.setBillingLibraryVersion(
            billingLibraryVersion,
        )
        googlePlayPlanChangeCurrentSubscriptionValidated.setPurchaseJourneyVersion(this.journeyId)
        // Enum toString gives the constant's name, so the origin is the string "PURCHASE_JOURNEY".
        googlePlayPlanChangeCurrentSubscriptionValidated.setOrigin(Analytics.Journey.PURCHASE_JOURNEY.toString())
        googlePlayPlanChangeCurrentSubscriptionValidated.setPriorPlanId(
            priorPlanId,
        )
        this.dispatch(
            googlePlayPlanChangeCurrentSubscriptionValidated, this
                .skeleton,
        )
    }

    override fun logPlanList(subNames: MutableList<String>) {
        val googlePlayManySubs = GooglePlayManySubs()
        // The list is flattened into one string by Kotlin's list toString, e.g. ["basic", "plus"]
        // becomes "[basic, plus]" and an empty list becomes "[]".
        googlePlayManySubs.setSubNames(subNames.toString())
        googlePlayManySubs.setPurchaseJourneyVersion(this.journeyId)
        this.dispatch(
            googlePlayManySubs, this
                .skeleton,
        )
    }

    override fun logActionFailed(
        actionFailed: GooglePlayAction, errorMessage: String,
        errorCode: Int, billingLibraryVersion: Int,
    ) {
        // Sends a GooglePlayFailure carrying the failed action, message, code and billing library
        // version.
        val googlePlayFailure = GooglePlayFailure()
        googlePlayFailure.setGooglePlayAction(actionFailed)
        googlePlayFailure.setErrorMessage(errorMessage)
        googlePlayFailure.setErrorCode(errorCode)
        googlePlayFailure.setBillingLibraryVersion(billingLibraryVersion)
        googlePlayFailure.setPurchaseJourneyVersion(this.journeyId)
        this.dispatch(
            googlePlayFailure, this
                .skeleton,
        )
    }

    override fun logPlanUpgrade(
        billingLibraryVersion: Int, planId: String, priorPlanId: String,
        upgradeSource: String,
    ) {
        // Sends a GooglePlayDeferredUpgradeSuccess with the same fields as logPurchaseUpgrade.
        val googlePlayDeferredUpgradeSuccess = GooglePlayDeferredUpgradeSuccess()
        googlePlayDeferredUpgradeSuccess.setPlanId(planId)
        googlePlayDeferredUpgradeSuccess.setSource(upgradeSource)
        googlePlayDeferredUpgradeSuccess.setBillingLibraryVersion(
            billingLibraryVersion,
        )
        googlePlayDeferredUpgradeSuccess.setPurchaseJourneyVersion(this.journeyId)
        googlePlayDeferredUpgradeSuccess.setOrigin(Analytics.Journey.PURCHASE_JOURNEY.toString())
        googlePlayDeferredUpgradeSuccess.setPriorPlanId(priorPlanId)
        this.dispatch(
            googlePlayDeferredUpgradeSuccess, this
                .skeleton,
        )
    }

    override fun logPlanSelected(
        planId: String, priorPlanId: String?,
    ) {
        // Sends a GooglePlayCancel for the given plan.
        val googlePlayCancel = GooglePlayCancel()
        googlePlayCancel.setPlanId(planId)
        googlePlayCancel.setPurchaseJourneyVersion(this.journeyId)
        // A null priorPlanId skips the setter, so the event keeps whatever prior plan value it was
        // created with.
        if (priorPlanId != null) {
            googlePlayCancel.setPriorPlanId(priorPlanId)
        }
        this.dispatch(
            googlePlayCancel, this
                .skeleton,
        )
    }

    override fun logStep(billingLibraryVersion: Int) {
        // Sends a GooglePlayFetchPriceStarted whose only set field is the billing library version.
        val googlePlayFetchPriceStarted =
            GooglePlayFetchPriceStarted()
        googlePlayFetchPriceStarted.setBillingLibraryVersion(billingLibraryVersion)
        this.dispatch(
            googlePlayFetchPriceStarted, this.skeleton,
        )
    }

    override fun logPlanView(
        planId: String, billingLibraryVersion: Int,
        priorPlanId: String?,
    ) {
        // Sends a GooglePlayStarted carrying the plan, billing version, journey version and
        // origin.
        val googlePlayStarted = GooglePlayStarted()
        googlePlayStarted.setPlanId(planId)
        googlePlayStarted.setBillingLibraryVersion(billingLibraryVersion)
        googlePlayStarted.setPurchaseJourneyVersion(this.journeyId)
        googlePlayStarted.setOrigin(Analytics.Journey.PURCHASE_JOURNEY.toString())
        if (priorPlanId != null) {
            googlePlayStarted.setPriorPlanId(priorPlanId)
        }
        this.dispatch(
            googlePlayStarted, this
                .skeleton,
        )
    }

    override fun logPlanPurchase(
        errorCode: Int, billingLibraryVersion: Int, planId: String,
        priorPlanId: String?, errorMessage: String?,
    ) {
        // Sends a GooglePlayUpgradeFailure; errorMessage goes to its setter even when null, while
        // priorPlanId below is set only when non-null.
        val googlePlayUpgradeFailure = GooglePlayUpgradeFailure()
        googlePlayUpgradeFailure.setPlanId(planId)
        googlePlayUpgradeFailure.setErrorMessage(errorMessage)
        googlePlayUpgradeFailure.setErrorCode(errorCode)
        googlePlayUpgradeFailure.setBillingLibraryVersion(billingLibraryVersion)
        googlePlayUpgradeFailure.setPurchaseJourneyVersion(this.journeyId)
        googlePlayUpgradeFailure.setOrigin(Analytics.Journey.PURCHASE_JOURNEY.toString())
        if (priorPlanId != null) {
            googlePlayUpgradeFailure.setPriorPlanId(priorPlanId)
        }
        this.dispatch(
            googlePlayUpgradeFailure, this
                .skeleton,
        )
    }

    override fun logUpgrade(
        billingLibraryVersion: Int, planId: String,
        priorPlanId: String?, upgradeSource: String,
    ) {
        // Sends a GooglePlaySuccess carrying plan, source, billing version, journey version,
        // origin and, if present, the prior plan.
        val googlePlaySuccess = GooglePlaySuccess()
        googlePlaySuccess.setPlanId(planId)
        googlePlaySuccess.setSource(upgradeSource)
        googlePlaySuccess.setBillingLibraryVersion(
            billingLibraryVersion,
        )
        googlePlaySuccess.setPurchaseJourneyVersion(this.journeyId)
        googlePlaySuccess.setOrigin(Analytics.Journey.PURCHASE_JOURNEY.toString())
        if (priorPlanId != null) {
            googlePlaySuccess.setPriorPlanId(priorPlanId)
        }
        this.dispatch(
            googlePlaySuccess, this
                .skeleton,
        )
    }

    /**
     * Sealed, so dispatch's two type checks cover every subtype; each subtype wraps a different
     * logger type.
     */
    private sealed class Destination {
        data class Skeleton(val analyticsLogger: EventTracker) : Destination()
        data class UserEvent(val analyticsLogger: EventSink) :
            Destination()
    }
}
