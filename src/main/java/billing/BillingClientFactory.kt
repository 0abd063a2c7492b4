/*
 * Builds a Play Billing client on the application context, with pending purchases enabled and the
 * given listener receiving updates; the object itself is the factory function.
 */
package billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener

internal object BillingClientFactory : (Context, PurchasesUpdatedListener) -> BillingClient {
    override fun invoke(context: Context, listener: PurchasesUpdatedListener): BillingClient {
        return BillingClient.newBuilder(context.applicationContext)
            .enablePendingPurchases()
            .setListener(listener)
            .build()
    }
}
