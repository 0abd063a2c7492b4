/*
 * Builds the CC emails screen view event; setters store the surface and workflow by enum name
 * under action_surface and workflow_type.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - ViewCcEmailsScreenEvent
//
class ViewCcEmailsScreenEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    fun setWorkflowType(workflowType: WorkflowType) {
        putValue("workflow_type", workflowType.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.view_cc_emails_screen"
    }
}
