package userleap

import app.interaction.SurveyInteraction

/**
 * Sign-in outcomes the survey scheduler is told about.
 */
enum class AuthEvent(override val eventName: String) : SurveyInteraction {
    SIGNED_UP("signed_up"),
    SIGNED_IN("signed_in"),
}
