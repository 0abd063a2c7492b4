/*
 * Reducer that ignores the old state and replaces every row with a fresh item per loaded log, so
 * earlier expanded flags are dropped.
 */
package com.dropbox.common.android.analytics_impl.debug

internal class EventListsViewModelStateUpdate(
	private val viewModel: EventListsViewModel,
	private val list: List<EventLog>
) : (EventListViewState) -> EventListViewState {
	override fun invoke(state: EventListViewState): EventListViewState {
			return EventListViewState(
				EventListsViewModel.toEventItems(
					viewModel,
					list
				)
			)
	}
}
