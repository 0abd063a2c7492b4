package com.dropbox.common.android.analytics_impl.debug

import com.airbnb.mvrx.MavericksViewModel
import di.ComponentLookup
import flow.ViewModelContext
import flow.ViewModelFactory

class EventListsViewModel(
	initialState: EventListViewState,
	pluginRepository: PluginRepository
) :
		MavericksViewModel<EventListViewState>(initialState) {

	/**
	 * Starts at Default; the fragment sets it from the spinner and resets it to Default when
	 * nothing is selected.
	 */
	var filter = SearchField.Default

	init {
			kotlinx.coroutines.i_2.c(viewModelScope, null, null, {
					// Loading the logs always fails here, so the state update below is never reached.
					val logs: List<EventLog> = throw NullPointerException()
					applyState(
						this@EventListsViewModel,
						EventListsViewModelStateUpdate(this@EventListsViewModel, logs)
					)
			}, 3)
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
					val component = ComponentLookup.find(viewModelContext.activity)
					// require throws IllegalArgumentException when the component is not
					// Cancellable, so cancel is reached only for one that is.
					require(component is Cancellable)
					component.cancel()
					throw IllegalArgumentException("Required value was null.")
			}

			override fun initialState(viewModelContext: ViewModelContext): EventListViewState {
					// Starts empty, so the list shows nothing until logs are applied.
					return EventListViewState(emptyList())
			}

			@JvmStatic
			fun toEventItems(viewModel: EventListsViewModel, list: List<EventLog>): List<EventItem> {
					// Every log starts collapsed; an empty input gives an empty list.
					return list.map { EventItem(it, false) }
			}

			/**
			 * Shared path for state changes: callers pass a reducer from the old state to the new
			 * one.
			 */
			@JvmStatic
			fun applyState(
				viewModel: EventListsViewModel,
				reducer: (EventListViewState) -> EventListViewState
			) {
					viewModel.setState(reducer)
			}
	}
}
