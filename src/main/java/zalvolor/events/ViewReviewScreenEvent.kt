/*
 * Builds the review screen view event, recording action_surface and workflow_type as enum names;
 * EventBase gets the name, an empty list and false.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - ViewReviewScreenEvent
//
class ViewReviewScreenEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    fun setWorkflowType(workflowType: WorkflowType) {
        putValue("workflow_type", workflowType.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.view_review_screen"
    }
}
