/*
 * Screen state for the event list: the rows, each carrying its log and expanded flag.
 */
package com.dropbox.common.android.analytics_impl.debug

import com.airbnb.mvrx.MavericksState as ScreenState

data class EventListViewState(val events: List<EventItem>) : ScreenState
