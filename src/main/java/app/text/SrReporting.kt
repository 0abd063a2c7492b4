package app.text

import analytics.events.EventTracker
import hellosign.error.HelloSignApiException
import zalvolor.events.SignatureRequestCreateFailureEvent
import zalvolor.events.SignatureRequestCreateStartEvent
import zalvolor.events.SignatureRequestCreateSuccessEvent
import zalvolor.events.SrStateType
import zalvolor.events.WorkflowType

/** A self-signed document is the self-sign workflow; any other is a one-time document. */
fun Boolean.toSignType(): WorkflowType = if (this) WorkflowType.SELF_SIGN else WorkflowType.ONE_TIME_DOC

/** Logs that a signature request (draft or final) is being created. */
fun reportSrStateChange(tracker: EventTracker, workflowType: WorkflowType, srStateType: SrStateType) =
    SignatureRequestCreateStartEvent().apply {
        setWorkflowType(workflowType)
        setSrStateType(srStateType)
    }.logTo(tracker)

@JvmName("reportSrStateChangeOn")
fun EventTracker.reportSrStateChange(type: WorkflowType, stateType: SrStateType) = reportSrStateChange(this, type, stateType)

/** Logs that a signature request (draft or final) was created. */
fun reportWorkflowState(tracker: EventTracker, workflowType: WorkflowType, srStateType: SrStateType) =
    SignatureRequestCreateSuccessEvent().apply {
        setWorkflowType(workflowType)
        setSrStateType(srStateType)
    }.logTo(tracker)

@JvmName("reportWorkflowStateOn")
fun EventTracker.reportWorkflowState(type: WorkflowType, stateType: SrStateType) = reportWorkflowState(this, type, stateType)

/** Logs that creating a signature request failed, with the API's status, error name and message. */
fun reportSrError(tracker: EventTracker, workflowType: WorkflowType, srStateType: SrStateType, errorException: HelloSignApiException) =
    SignatureRequestCreateFailureEvent().apply {
        setWorkflowType(workflowType)
        setSrStateType(srStateType)
        setErrorCode(errorException.httpCode)
        setErrorType(errorException.type)
        setErrorMessage(errorException.message)
    }.logTo(tracker)

@JvmName("reportSrErrorOn")
fun EventTracker.reportSrError(type: WorkflowType, stateType: SrStateType, e: HelloSignApiException) = reportSrError(this, type, stateType, e)
