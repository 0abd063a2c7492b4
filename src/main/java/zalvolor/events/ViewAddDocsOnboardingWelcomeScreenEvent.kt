/*
 * Builds the view event for the add-docs onboarding welcome screen; it records only
 * action_surface, stored as the surface's enum name.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - ViewAddDocsOnboardingWelcomeScreenEvent
//
class ViewAddDocsOnboardingWelcomeScreenEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.view_add_docs_onboarding_welcome_screen"
    }
}
