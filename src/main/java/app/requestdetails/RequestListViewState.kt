/*
 * Mavericks state for the request list, holding only the current view event, which is dismissed by
 * default.
 */
package app.requestdetails

import com.airbnb.mvrx.MavericksState as ScreenState

data class RequestListViewState(
    val viewData: ViewEvent = ViewEvent.Dismissed
) : ScreenState
