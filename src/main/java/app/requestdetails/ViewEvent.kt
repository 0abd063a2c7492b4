/*
 * One-off UI events: an error with an optional message, closed, or dismissed.
 */
package app.requestdetails

sealed class ViewEvent {
    data class ShowError(val errorMessage: String?) : ViewEvent()
    object Closed : ViewEvent()
    object Dismissed : ViewEvent()
}
