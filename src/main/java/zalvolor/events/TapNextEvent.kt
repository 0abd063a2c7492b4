/*
 * Builds the generic next tap event; the screen it came from is told only by action_surface, with
 * workflow_type alongside.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - TapNextEvent
//
class TapNextEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    fun setWorkflowType(workflowType: WorkflowType) {
        putValue("workflow_type", workflowType.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.tap_next"
    }
}
