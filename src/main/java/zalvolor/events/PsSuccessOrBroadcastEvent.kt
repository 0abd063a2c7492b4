package zalvolor.events

import analytics.events.EventBase

//
// MARK: - PsSuccessOrBroadcastEvent
//
// kind 1 builds the debug "broadcast.received" event, any other value the success event
class PsSuccessOrBroadcastEvent(kind: Int) : EventBase(
    if (kind != 1) "hs_prep_and_send.view_ps_success" else "broadcast.received",
    if (kind != 1) emptyList() else listOf("debug"),
    false,
) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    fun setIntentAction(intentAction: String?) {
        // Null is passed through unchanged; this key uses a dot, unlike the snake_case keys
        // elsewhere.
        putValue("intent.action", intentAction)
    }

    fun setWorkflowType(workflowType: WorkflowType) {
        // Reported as the constant name.
        putValue("workflow_type", workflowType.name)
    }

}
