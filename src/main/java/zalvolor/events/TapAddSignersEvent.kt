/*
 * Builds the add-signers tap event; setters store the action surface and workflow type as enum
 * names under action_surface and workflow_type.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - TapAddSignersEvent
//
class TapAddSignersEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    fun setWorkflowType(workflowType: WorkflowType) {
        putValue("workflow_type", workflowType.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.tap_add_signers"
    }
}
