package com.dropbox.common.android.analytics_impl.debug

import kotlinx.coroutines.CoroutineScope

/**
 * Lists the logs that match the query in the view model's search field; an empty query lists them all.
 */
internal class SearchQueryUpdate(
	private val query: String?,
	private val viewModel: EventListsViewModel
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
			val repository = viewModel.pluginRepository
			val logs = when {
				query.isNullOrEmpty() -> repository.getAll()
				viewModel.filter == EventListsViewModel.SearchField.ExtraKey -> repository.searchExtraKey(query)
				viewModel.filter == EventListsViewModel.SearchField.ExtraValue -> repository.searchExtraValue(query)
				viewModel.filter == EventListsViewModel.SearchField.AllText -> repository.searchAllText(query)
				else -> repository.searchEventName(query)
			}
			EventListsViewModel.applyState(viewModel, EventListsViewModelStateUpdate(viewModel, logs))
	}
}
