/*
 * Holds the web screen's state, whose title and url come from fragment arguments; showLoading and
 * hideLoading change only the isLoading flag by copying the state. The companion serves as the
 * factory, building the initial state and then constructing the model from it.
 */
package app.ui.ids

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import com.airbnb.mvrx.MavericksViewModel

internal class WebViewModel(initialState: ViewState) : MavericksViewModel<ViewState>(initialState) {

    fun showLoading() = setState { copy(isLoading = true) }

    fun hideLoading() = setState { copy(isLoading = false) }

    companion object : ViewModelFactory<WebViewModel, ViewState> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: ViewState): WebViewModel {
            return WebViewModel(state)
        }

        // Reads the title and url from the fragment arguments
        override fun initialState(viewModelContext: ViewModelContext): ViewState {
            // Assumes a fragment-hosted context; missing arguments, EXTRA_TITLE or EXTRA_URL throw
            // IllegalArgumentException, and loading always starts false.
            val arguments = (viewModelContext as FragmentViewModelContext).fragment.arguments
            requireNotNull(arguments) { "Required arguments but not found" }
            val title = requireNotNull(arguments.getString("EXTRA_TITLE")) { "Required argument EXTRA_TITLE" }
            val url = requireNotNull(arguments.getString("EXTRA_URL")) { "Required argument EXTRA_URL" }
            return ViewState(title, url, false)
        }
    }
}
