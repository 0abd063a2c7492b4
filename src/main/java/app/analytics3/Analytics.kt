/*
 * Declares the logging calls of a purchase flow: each method takes plan, price, error or
 * billing-library details and records one event. Some methods take priorPlanId as nullable and
 * others require it, so callers must match each signature.
 */
package app.analytics3

import app.analytics.events.GooglePlayAction

interface Analytics {
    /**
     * The shown implementation uses only PURCHASE_JOURNEY, as an origin string through toString(),
     * which yields "PURCHASE_JOURNEY".
     */
    enum class Journey {
        PURCHASE_JOURNEY,
        LEGACY_FRAGMENT,
        INITIALIZATION,
    }

    fun logPurchase(
        subscriptionId: String?, priceMicro: String,
        currencyCode: String?, trialPeriod: String?,
        subscriptionPeriod: String?,
    )

    fun logStart()

    fun logPurchaseUpgrade(
        billingLibraryVersion: Int, planId: String,
        priorPlanId: String, upgradeSource: String,
    )

    /**
     * The type is mutable, but the shown implementation only reads the list through toString().
     */
    fun logPlanList(subNames: MutableList<String>)
    fun logActionFailed(
        actionFailed: GooglePlayAction, errorMessage: String,
        errorCode: Int, billingLibraryVersion: Int,
    )

    fun logPlanUpgrade(
        billingLibraryVersion: Int, planId: String, priorPlanId: String,
        upgradeSource: String,
    )

    fun logPlanSelected(planId: String, priorPlanId: String?)
    fun logStep(billingLibraryVersion: Int)
    fun logPlanView(
        planId: String, billingLibraryVersion: Int,
        priorPlanId: String?,
    )

    fun logPlanPurchase(
        errorCode: Int, billingLibraryVersion: Int, planId: String,
        priorPlanId: String?, errorMessage: String?,
    )

    fun logUpgrade(
        billingLibraryVersion: Int, planId: String,
        priorPlanId: String?, upgradeSource: String,
    )
}
