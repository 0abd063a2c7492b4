/*
 * Builds an event whose setters store the action surface and workflow type as enum name strings;
 * EventBase receives the event name, an empty list and false.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - EnterDataMergeFieldsEvent
//
class EnterDataMergeFieldsEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    fun setWorkflowType(workflowType: WorkflowType) {
        putValue("workflow_type", workflowType.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.enter_data_merge_fields"
    }
}
