package account.settings

import analytics.events.EventBase

/**
 * Event representing a tap on the Upgrade Button in Account Settings
 */
internal class UpgradeAccountTapEvent : EventBase(
    "hs_account_settings.tap_upgrade_account",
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
