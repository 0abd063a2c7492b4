/*
 * Defines a purchase-success analytics event. Its setters store the action surface's enum name and
 * the product id under fixed keys.
 */
package purchases.events

import analytics.events.EventBase

/**
 * Occurs when someone has successfully purchased a product.
 */
public class ProductPurchaseSuccessEvent : EventBase("hs_in_app_purchases.product_purchase_success", emptyList(), false) {
  public fun setActionSurface(actionSurface: ActionSurface) {
    putValue("action_surface", actionSurface.name)
  }

  public fun setProductId(productId: String?) {
    putValue("product_id", productId)
  }
}
