package account.settings

import analytics.events.EventBase
import le.H_2

/**
 * Event indicating the user has clicked on the Confirm Upgrade button.
 */
internal class ConfirmUpgradeTapEvent : EventBase(
    id = "hs_account_settings.tap_confirm_upgrade",
    eventFlow = H_2.a,
    isAutoTracked = false
) {

    /**
     * Stores the constant's name, e.g. "ACCOUNT_SETTINGS", so renaming a constant changes the
     * tracked value.
     */
    fun trackActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }
}
