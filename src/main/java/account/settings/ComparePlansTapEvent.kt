package account.settings

import analytics.events.EventBase

/**
 * Event representing a tap on the action that brings user to the comparison of account plans.
 */
internal class ComparePlansTapEvent : EventBase(
    "hs_account_settings.tap_compare_plans",
    emptyList(),
    false
) {

    /**
     * Stores the constant's name, e.g. "DELETE_ACCOUNT_SURVEY", so renaming a constant changes the
     * tracked value.
     */
    fun trackActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }
}
