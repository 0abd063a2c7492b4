package purchases.events

import analytics.events.EventBase

/**
 * Occurs when someone taps the close button on any given upgrade account view.
 */
public class TapCloseEvent : EventBase("hs_in_app_purchases.tap_close", emptyList(), false) {
  /**
   * Records the surface by enum name, such as UPGRADE_ACCOUNT.
   */
  public fun setActionSurface(actionSurface: ActionSurface) {
    putValue("action_surface", actionSurface.name)
  }
}
