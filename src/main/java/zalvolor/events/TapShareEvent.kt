/*
 * Builds the share tap event, recording action_surface and workflow_type as enum names, for
 * example SELF_SIGN for the workflow.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - TapShareEvent
//
class TapShareEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    fun setWorkflowType(workflowType: WorkflowType) {
        putValue("workflow_type", workflowType.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.tap_share"
    }
}
