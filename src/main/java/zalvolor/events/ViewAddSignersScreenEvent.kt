/*
 * Builds the add-signers screen view event, storing action_surface and workflow_type as enum names
 * such as ADD_SIGNERS_SCREEN and TEMPLATE.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - ViewAddSignersScreenEvent
//
class ViewAddSignersScreenEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    fun setWorkflowType(workflowType: WorkflowType) {
        putValue("workflow_type", workflowType.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.view_add_signers_screen"
    }
}
