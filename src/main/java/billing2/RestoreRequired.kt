package billing2

import billing.PurchaseFlowEvent

/**
 * Tells the collector of a purchase flow to restore purchases.
 */
object RestoreRequired : PurchaseFlowEvent
