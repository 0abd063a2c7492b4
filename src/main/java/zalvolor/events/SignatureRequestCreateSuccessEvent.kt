/*
 * Builds the success event with the same two properties as the start event, sr_state_type and
 * workflow_type, both stored as enum constant names.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - SignatureRequestCreateSuccessEvent
//
class SignatureRequestCreateSuccessEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setSrStateType(srStateType: SrStateType) {
        putValue("sr_state_type", srStateType.name)
    }

    fun setWorkflowType(workflowType: WorkflowType) {
        putValue("workflow_type", workflowType.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.signature_request_create_success"
    }
}
