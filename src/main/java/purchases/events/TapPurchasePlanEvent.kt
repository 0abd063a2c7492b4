package purchases.events

import analytics.events.EventBase

/**
 * Happens when someone taps on a purchase plan.
 */
public class TapPurchasePlanEvent : EventBase("hs_in_app_purchases.tap_purchase_plan", emptyList(), false) {
  /**
   * Stores the enum name under action_surface.
   */
  public fun setActionSurface(actionSurface: ActionSurface) {
    putValue("action_surface", actionSurface.name)
  }

  /**
   * A null product id is passed on unchanged.
   */
  public fun setProductId(productId: String?) {
    putValue("product_id", productId)
  }
}
