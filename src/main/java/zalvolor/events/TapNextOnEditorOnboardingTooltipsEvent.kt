/*
 * Builds the next-tap event for the editor onboarding tooltips, recording surface, the step tapped
 * on and workflow, each as an enum name.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - TapNextOnEditorOnboardingTooltipsEvent
//
class TapNextOnEditorOnboardingTooltipsEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    /**
     * Uses the same key and format as the close-tooltip event, so steps compare across the two
     * events.
     */
    fun setEditorOnboardingTooltipSteps(editorOnboardingTooltipStep: EditorOnboardingTooltipStep) {
        putValue("editor_onboarding_tooltip_steps", editorOnboardingTooltipStep.name)
    }

    fun setWorkflowType(workflowType: WorkflowType) {
        putValue("workflow_type", workflowType.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.tap_next_on_editor_onboarding_tooltips"
    }
}
