package purchases.events

import analytics.events.EventBase
import le.H_2

/**
 * Occurs when someone taps the close button on any given upgrade account view.
 */
public class TapCloseEvent : EventBase("hs_in_app_purchases.tap_close", H_2.a, false) {
  /**
   * Records the surface by enum name, such as UPGRADE_ACCOUNT.
   */
  public fun setActionSurface(actionSurface: ActionSurface) {
    putValue("action_surface", actionSurface.name)
  }
}
