/*
 * Builds the event for closing the editor onboarding tooltips, carrying surface, tooltip step and
 * workflow, each stored as its enum name.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - TapCloseOnEditorOnboardingTooltipsEvent
//
class TapCloseOnEditorOnboardingTooltipsEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    /**
     * Stores a single step's name, such as "TWO", under editor_onboarding_tooltip_steps.
     */
    fun setEditorOnboardingTooltipSteps(editorOnboardingTooltipStep: EditorOnboardingTooltipStep) {
        putValue("editor_onboarding_tooltip_steps", editorOnboardingTooltipStep.name)
    }

    fun setWorkflowType(workflowType: WorkflowType) {
        putValue("workflow_type", workflowType.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.tap_close_on_editor_onboarding_tooltips"
    }
}
