package com.dropbox.hellosign.templates.impl.viewmodel

import app.viewmodels.HsEmptyTemplateViewState
import app.viewmodels.TemplateSelectionViewModelFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import kotlinx.coroutines.launch
import sign.repository.AccountInfoRepository as HsAccountInfoRepository
import sign.repository.AccountUsageResult as AccountInfoResult

/**
 * The empty-templates screen: templates come with a paid plan, so it offers the upgrade to an
 * unpaid account and the reusable documents page to a paid one.
 */
class HsEmptyTemplateViewModel(
    initialState: HsEmptyTemplateViewState,
    private val hsAccountInfoRepository: HsAccountInfoRepository,
) : MavericksViewModel<HsEmptyTemplateViewState>(initialState = initialState) {

    /** Reads the plan each time the screen starts, so an upgrade made meanwhile shows. */
    fun onViewStarted() {
        viewModelScope.launch {
            val result = hsAccountInfoRepository.getAccountUsageInfo()
            setState { copy(isLoading = false, isPaid = result is AccountInfoResult.Success && result.value.isPaidHs) }
        }
    }

    /** After the reusable documents page opens, the screen goes back. */
    fun onCreateReusableDocsClicked() {
        setState { copy(isNavigateBack = true) }
    }

    companion object : ViewModelFactory<HsEmptyTemplateViewModel, HsEmptyTemplateViewState> by TemplateSelectionViewModelFactory(
        HsEmptyTemplateViewState(),
        HsEmptyTemplateViewModel::class.java,
    )
}
