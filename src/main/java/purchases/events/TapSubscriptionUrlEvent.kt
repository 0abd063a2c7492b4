package purchases.events

import analytics.events.EventBase

/**
 * Occurs when someone taps on a subscription link in an upgrade account view.
 */
public class TapSubscriptionUrlEvent : EventBase("hs_in_app_purchases.tap_subscription_url", emptyList(), false) {
  /**
   * Stores the enum name, such as UPGRADE_ACCOUNT, under action_surface.
   */
  public fun setActionSurface(actionSurface: ActionSurface) {
    putValue("action_surface", actionSurface.name)
  }

  /**
   * Stored under url_selected; the parameter type does not accept null.
   */
  public fun setUrlSelected(urlSelected: String) {
    putValue("url_selected", urlSelected)
  }
}
