/*
 * Builds the failure event with error code, message, type, request state and workflow properties,
 * each stored as a string under its snake_case key.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - SignatureRequestCreateFailureEvent
//
class SignatureRequestCreateFailureEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setErrorCode(errorCode: Int) {
        // Code 404 becomes the string "404", like the other values here.
        putValue("error_code", errorCode.toString())
    }

    fun setErrorMessage(errorMessage: String?) {
        putValue("error_message", errorMessage)
    }

    fun setErrorType(errorType: String) {
        putValue("error_type", errorType)
    }

    fun setSrStateType(srStateType: SrStateType) {
        putValue("sr_state_type", srStateType.name)
    }

    fun setWorkflowType(workflowType: WorkflowType) {
        putValue("workflow_type", workflowType.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.signature_request_create_failure"
    }
}
