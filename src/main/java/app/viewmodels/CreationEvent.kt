/*
 * Closed set of creation-flow events: go on with a template, reset, dismiss, back, or show an
 * optional error message.
 */
package app.viewmodels

import app.model.TemplateModel

sealed class CreationEvent {

    data class NavigateToNextStep(val template: TemplateModel) : CreationEvent()

    object ResetEvent : CreationEvent()

    object DismissEvent : CreationEvent()

    object BackEvent : CreationEvent()

    data class ShowError(val errorMessage: String?) : CreationEvent()
}
