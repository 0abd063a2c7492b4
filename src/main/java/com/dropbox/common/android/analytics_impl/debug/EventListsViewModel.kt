/*
 * Holds the event list state. On creation it loads every stored log in the view model's scope and
 * replaces the state with one row per log, while selectLog reduces the current state with the
 * clicked log. The companion builds it from the app's hub sink, which must expose the log store,
 * and starts it with an empty list until the load finishes.
 */
package com.dropbox.common.android.analytics_impl.debug

import com.airbnb.mvrx.MavericksViewModel
import analytics.events.HubProvider
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import kotlinx.coroutines.launch

class EventListsViewModel(
	initialState: EventListViewState,
	val pluginRepository: PluginRepository
) :
		MavericksViewModel<EventListViewState>(initialState) {

	/**
	 * The search field picked in the spinner; the fragment sets it, and it is Default until then.
	 */
	var filter = SearchField.Default

	init {
			viewModelScope.launch {
					// Until this load finishes the screen shows the empty initial list.
					val logs: List<EventLog> = pluginRepository.getAll()
					applyState(
						this@EventListsViewModel,
						EventListsViewModelStateUpdate(this@EventListsViewModel, logs)
					)
			}
	}

	fun selectLog(selectedLog: EventLog) {
			withState { oldState: EventListViewState ->
					applyState(this, SelectLogReducer(oldState, selectedLog))
			}
	}

	enum class SearchField {
			Default,

			ExtraKey,

			ExtraValue,

			AllText
	}

	companion object : ViewModelFactory<EventListsViewModel, EventListViewState> {
			@JvmField
			val SCHEMA_VERSION = 0

			override fun create(
				viewModelContext: ViewModelContext,
				state: EventListViewState
			): EventListsViewModel {
					val component = (viewModelContext.activity.applicationContext as HubProvider).getHub().getSink()
					// require throws IllegalArgumentException when the component is not
					// Cancellable, or when it holds no log store yet.
					require(component is Cancellable)
					return EventListsViewModel(state, requireNotNull(component.pluginRepository()))
			}

			override fun initialState(viewModelContext: ViewModelContext): EventListViewState {
					return EventListViewState(emptyList())
			}

			@JvmStatic
			fun toEventItems(viewModel: EventListsViewModel, list: List<EventLog>): List<EventItem> {
					// Maps each log to one item built with false, keeping the list's order and
					// length.
					return list.map { EventItem(it, false) }
			}

			@JvmStatic
			fun applyState(
				viewModel: EventListsViewModel,
				reducer: (EventListViewState) -> EventListViewState
			) {
					viewModel.setState(reducer)
			}
	}
}
