package billing

/**
 * What a purchase flow reports to its collector: its own steps and each state's result.
 */
interface PurchaseFlowEvent {
    object Started : PurchaseFlowEvent

    object LaunchingPurchase : PurchaseFlowEvent
}
