/*
 * Synchronous purchase call that maps client info and subscription settings to a PlansResponse.
 */
package subscriptions

import billing3.ClientInfo
import billing3.PlansResponse
import billing3.SubscriptionSettings

interface ProductPurchaser {

    fun purchaseProduct(clientInfo: ClientInfo, settings: SubscriptionSettings): PlansResponse

}
