package app.iap

import android.app.Activity
import billing2.IAPStorefront
import billing2.IAPSubscriptionDetails
import billing2.Result
import kotlinx.coroutines.flow.Flow
import billing.PurchaseFlowEvent

/** The actions that this IAP manager is expected to do for billing product /subscriptions */
interface BillingActions {

    /** Restore current purchase/active subscriptions*/
    suspend fun restorePurchases()

    /** Start the plan change flow */
    fun startPlanChange(activity: Activity, plan: String): Flow<PurchaseFlowEvent>

    /** Fetch the current active purchases */
    suspend fun fetchActivePurchases(): Result<IAPSubscriptionDetails, Any>

    /** Refresh the entitlements */
    suspend fun refreshEntitlements(): Result<IAPStorefront, Any>
}
