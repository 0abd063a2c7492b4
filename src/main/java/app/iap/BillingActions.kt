package app.iap

import android.app.Activity

/** The actions that this IAP manager is expected to do for billing product /subscriptions */
interface BillingActions {

    /** Restore current purchase/active subscriptions*/
    suspend fun restorePurchases()

    /** Start the plan change flow */
    fun startPlanChange(activity: Activity, plan: String): Any

    /** Fetch the current active purchases */
    suspend fun fetchActivePurchases()

    /** Refresh the entitlements */
    suspend fun refreshEntitlements()
}
