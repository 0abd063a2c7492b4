/*
 * Fetches mobile plans for Google Play: each purchaseProduct call sets the given client info and
 * subscription settings on the client's plans builder, then executes it.
 */
package app.nav

import billing3.ClientInfo
import billing3.MobilePlansStoreClient
import billing3.PlansResponse
import billing3.Storefront
import billing3.SubscriptionSettings
import subscriptions.ProductPurchaser

class MobileRequestStarter(
    private val client: MobilePlansStoreClient,
) : ProductPurchaser {

    override fun purchaseProduct(clientInfo: ClientInfo, subscriptionSettings: SubscriptionSettings): PlansResponse =
        client.mobilePlansBuilder.apply {
            setClientInfo(clientInfo)
            setStorefront(Storefront.ANDROID_GOOGLE_PLAY)
            setEnvironment(subscriptionSettings)
        }.execute()
}
