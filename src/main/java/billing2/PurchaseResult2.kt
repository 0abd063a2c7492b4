/*
 * Lists every event a purchase flow can emit, from SKU validation and preparation through the
 * Google Play launch to server confirmation. Every variant is a PurchaseFlowEvent. Only some are
 * also marked PurchaseOutcome: the confirm results, the validation, preparation and Google Play
 * failures, cancellation, billing unavailable, no-op and already owning the new plan. Stage
 * markers such as PurchaseStarted, ReadyToPurchase or GooglePlayLaunched are not outcomes.
 * Payload-free events are singletons.
 */
package billing2

import billing.PurchaseFlowEvent

import subscriptions.MobilePlanUpgrade

sealed class PurchaseResult2 : PurchaseFlowEvent {
    data class ConfirmSucceeded(val result: MobilePlanUpgrade) : PurchaseResult2(), PurchaseOutcome
    data class ConfirmFailure(val error: ConfirmPurchaseError) : PurchaseResult2(), PurchaseOutcome
    data class ConfirmExistingSubscriptionSucceeded(val result: MobilePlanUpgrade) : PurchaseResult2(), PurchaseOutcome
    /**
     * Carries the existing GoogleSubscription so the caller still has it after the confirm error.
     */
    data class ConfirmExistingSubscriptionFailure(val existingSubscription: GoogleSubscription, val error: ConfirmPurchaseError) : PurchaseResult2(), PurchaseOutcome
    data class ConfirmExistingSubscriptionBeforePlanChangeFailure(val existingSubscription: GoogleSubscription, val error: ConfirmPurchaseError) : PurchaseResult2(), PurchaseOutcome
    /**
     * This variant holds the purchased subscription but is not a PurchaseOutcome, so code that
     * filters on PurchaseOutcome skips it.
     */
    data class GooglePlaySuccessfulPurchase(val subscription: GoogleSubscription) : PurchaseResult2()
    /**
     * Wraps a PurchaseResult, which is a different type from PurchaseResult2.
     */
    data class GoogleSkuValidationFailed(val error: PurchaseResult) : PurchaseResult2(), PurchaseOutcome
    data class GooglePreparationFailed(val error: SubscriptionChangeError) : PurchaseResult2(), PurchaseOutcome
    object GoogleSkuValidationStarted: PurchaseResult2()
    object GooglePreparationStarted: PurchaseResult2()
    object PurchaseStarted: PurchaseResult2()
    object GoogleSkuValidationSucceeded: PurchaseResult2()
    object PreparationReady: PurchaseResult2()
    object ReadyToPurchase: PurchaseResult2()
    object AlreadyOwnsNewPlan: PurchaseResult2(), PurchaseOutcome
    object PurchaseNoOp: PurchaseResult2(), PurchaseOutcome
    object GooglePlayLaunched: PurchaseResult2()
    object GooglePlayPending: PurchaseResult2()
    object GooglePlayPurchaseCancelled: PurchaseResult2(), PurchaseOutcome
    object GoogleBillingUnavailable: PurchaseResult2(), PurchaseOutcome
    data class GooglePlayFailure(val error: PurchaseFlowError.GoogleError): PurchaseResult2(), PurchaseOutcome
}
