/*
 * Review screen events: three carry a flag that enables or disables the next step, and one is an
 * idle case.
 */
package app.viewmodels

sealed class ReviewViewEvent {
    data class ShowSigners (val nextStepEnabled: Boolean): ReviewViewEvent()
    data class ShowError (val nextStepEnabled: Boolean) : ReviewViewEvent()
    data class EnableTransitionToNextStep(val enabled: Boolean): ReviewViewEvent()
    object Idle: ReviewViewEvent()
}
