/*
 * Builds the merge-fields screen view event with action_surface and workflow_type, each the enum
 * name, for example MERGE_FIELDS_SCREEN and ONE_TIME_DOC.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - ViewMergeFieldsScreenEvent
//
class ViewMergeFieldsScreenEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    fun setWorkflowType(workflowType: WorkflowType) {
        putValue("workflow_type", workflowType.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.view_merge_fields_screen"
    }
}
