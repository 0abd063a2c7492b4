package account.settings

import analytics.events.EventBase

/**
 * Event indicating the user has clicked on the Confirm Upgrade button.
 */
internal class ConfirmUpgradeTapEvent : EventBase(
    "hs_account_settings.tap_confirm_upgrade",
    emptyList(),
    false
) {

    /**
     * Stores the constant's name, e.g. "ACCOUNT_SETTINGS", so renaming a constant changes the
     * tracked value.
     */
    fun trackActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }
}
