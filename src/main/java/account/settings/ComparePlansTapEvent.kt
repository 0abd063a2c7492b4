package account.settings

import analytics.events.EventBase
import le.H_2

/**
 * Event representing a tap on the action that brings user to the comparison of account plans.
 */
internal class ComparePlansTapEvent : EventBase(
    id = "hs_account_settings.tap_compare_plans",
    eventFlow = H_2.a,
    isAutoTracked = false
) {

    /**
     * Stores the constant's name, e.g. "DELETE_ACCOUNT_SURVEY", so renaming a constant changes the
     * tracked value.
     */
    fun trackActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }
}
