/*
 * Loads attributions once per view model. The factory starts from an empty, unloaded state, and
 * init launches load in viewModelScope and then replaces the state with isLoaded true and the
 * result.
 */
package app.licenses

import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import com.airbnb.mvrx.MavericksViewModel
import kotlinx.coroutines.launch

class OpenSourceAttributionViewModel(
    initialState: AttributionViewState,
    private val interactor: AttributionLoader
) : MavericksViewModel<AttributionViewState>(initialState) {

    init {
        viewModelScope.launch {
            val attributions = interactor.load()
            // Builds a fresh state rather than copying the old one. If load throws, this line is
            // not reached and isLoaded stays false.
            setState { AttributionViewState(isLoaded = true, attributions = attributions) }
        }
    }

    companion object : ViewModelFactory<OpenSourceAttributionViewModel, AttributionViewState> {

        override fun initialState(viewModelContext: ViewModelContext): AttributionViewState {
            return AttributionViewState()
        }

        @JvmStatic
        override fun create(
            viewModelContext: ViewModelContext,
            state: AttributionViewState
        ): OpenSourceAttributionViewModel {
            // Builds the loader chain from the hosting activity for each new view model.
            return OpenSourceAttributionViewModel(
                state,
                LicenseInteractorImpl(AssetLicenseDataSource(viewModelContext.activity))
            )
        }
    }
}
