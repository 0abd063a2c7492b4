/*
 * Holds account usage info for template creation. fetchAccountUsageInfo starts collecting the
 * repository's usage flow into state, and refreshUsage asks the repository to refresh its usage
 * data. Construction goes through the companion Factory and TemplateCreationViewModelFactory.
 */
package app.viewmodels

import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import com.airbnb.mvrx.MavericksViewModel
import kotlinx.coroutines.launch
import sign.repository.AccountInfoRepository
import sign.repository.AccountUsageResult

class TemplateCreationViewModel(
    initialState: TemplateCreationViewState,
    private val hsAccountInfoRepository: AccountInfoRepository
) : MavericksViewModel<TemplateCreationViewState>(initialState) {

    fun refreshUsage() {
        hsAccountInfoRepository.refreshAccountUsageInfo()
    }

    fun fetchAccountUsageInfo() {
        // Each call launches another collector in viewModelScope. It runs until the flow completes
        // or the scope is cancelled.
        viewModelScope.launch {
            hsAccountInfoRepository.accountUsageInfoFlow().collect {
                // Results other than Success are skipped, so the last loaded usage info stays in
                // state.
                if (it is AccountUsageResult.Success) {
                    setState { TemplateCreationViewState(it.value) }
                }
            }
        }
    }

    /**
     * Mavericks calls this companion for both the instance and the first state. The state is an
     * empty TemplateCreationViewState.
     */
    companion object Factory : ViewModelFactory<TemplateCreationViewModel, TemplateCreationViewState> {

        private val delegate = TemplateCreationViewModelFactory(
            TemplateCreationViewState(),
            TemplateCreationViewModel::class.java)

        override fun create(viewModelContext: ViewModelContext, state: TemplateCreationViewState): TemplateCreationViewModel? {
            return delegate.create(viewModelContext, state)
        }

        override fun initialState(viewModelContext: ViewModelContext): TemplateCreationViewState? {
            return delegate.initialState(viewModelContext)
        }
    }
}
