/*
 * Closed set of events for the remind-signers screen: objects for plain signals, and data classes
 * when the event carries the request file or a flag saying whether to go back home.
 */
package app.requestdetails

sealed class RemindSignersEvent {
    object Initial : RemindSignersEvent()
    data class PromptSavingSignatureRequest(val status: RequestDetailsFile) : RemindSignersEvent()
    data class PromptShareSignatureRequest(val status: RequestDetailsFile) : RemindSignersEvent()
    object Refresh : RemindSignersEvent()
    object Retry : RemindSignersEvent()
    object Dismiss : RemindSignersEvent()


    /**
     * Defaults to staying on the current screen.
     */
    data class ErrorEvent(val navigateBackToHome: Boolean = false) : RemindSignersEvent()
    object Close : RemindSignersEvent()
}
