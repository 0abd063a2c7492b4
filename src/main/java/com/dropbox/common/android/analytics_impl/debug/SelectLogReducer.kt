package com.dropbox.common.android.analytics_impl.debug

/**
 * Expands the selected log's item, or collapses it when it is expanded; the others keep their state.
 */
internal class SelectLogReducer(
	private val oldState: EventListViewState,
	private val selectedLog: EventLog
) : (EventListViewState) -> EventListViewState {
	override fun invoke(state: EventListViewState): EventListViewState {
			return EventListViewState(
				state.events.map { if (it.log == selectedLog) it.copy(isExpanded = !it.isExpanded) else it }
			)
	}
}
