/*
 * Builds the start event with the request state and workflow type, each stored by enum name, so
 * DRAFT and TEMPLATE log as those exact strings.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - SignatureRequestCreateStartEvent
//
class SignatureRequestCreateStartEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setSrStateType(srStateType: SrStateType) {
        putValue("sr_state_type", srStateType.name)
    }

    fun setWorkflowType(workflowType: WorkflowType) {
        putValue("workflow_type", workflowType.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.signature_request_create_start"
    }
}
