/*
 * Mavericks view model for the account selection screen. On creation it starts collecting master
 * account lists from the interactor into state. selectAccount toggles the current selection, and
 * getStarted asks the interactor to convert that selection, storing either the resulting user id
 * or an error value. handleResult can also set the user id from a returned UserInfo. The companion
 * object supplies instances through MvRxViewModelFactory, starting from a default
 * AccountSelectionViewState.
 */
package account.ui

import account.maker.MasterAccount
import accountselection.AccountSelectionInteractor
import accountselection.ConvertResult
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import login.result.UserInfo
import com.airbnb.mvrx.MavericksViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class AccountSelectionViewModel(
    initialState: AccountSelectionViewState,
    private val interactor: AccountSelectionInteractor
) : MavericksViewModel<AccountSelectionViewState>( initialState) {
    init {
        // Pull master accounts from the interactor
        viewModelScope.launch {        
            // Each emitted list replaces masterAccounts entirely, and collection runs for as long
            // as viewModelScope is active.
            interactor.getMasterAccounts()
                .collect(AccountsCollector())
        }
    }

    fun selectAccount(masterAccount: MasterAccount) {
        withState { state ->
            // Selecting the already selected account clears the selection
            val selectedAccount = if (state.selectedMasterAccount == masterAccount) {
                null
            } else {
                masterAccount
            }
           
            setState { 
                copy(selectedMasterAccount = selectedAccount)
            }
        }
    }

    fun clearError() {
        setState { copy(errorMessage = null) }
    }

    fun getStarted() {
        // The coroutine works on the state captured here, so a selection that changes after this
        // call is not seen by this conversion.
        withState { state ->
            viewModelScope.launch {
                // Only handle the case where we have a selected account
                val selectedAccount = state.selectedMasterAccount ?: return@launch
                
                // Convert the selected account
                when (val convertResult = interactor.convertMasterAccount(selectedAccount)) {
                    is ConvertResult.Success -> {
                        // A successful conversion records the user id; errorMessage is left as it
                        // was.
                        setState { copy(
                            convertedUserId = convertResult.userId
                        ) }
                    }
                    is ConvertResult.Error -> {
                        // The error value stays in state until clearError resets it to null.
                        setState { copy(
                            errorMessage = convertResult.error
                        ) }
                    }
                }
            }
        }
    }

    fun handleResult(resultCode: Int, userInfo: UserInfo) {
        // Only a result code of exactly 1 is acted on; any other code leaves state unchanged.
        if (resultCode == 1) {
            setState { copy(convertedUserId = userInfo.userId) }
        }
    }

    /**
     * Declared inner so that emit can call the enclosing view model's setState.
     */
    private inner class AccountsCollector : FlowCollector<List<MasterAccount>> {
        override suspend fun emit(value: List<MasterAccount>) {
            setState { copy(masterAccounts = value) }
        }
    }
    /**
     * Delegation lets Mavericks create this view model through the companion object.
     */
    companion object : ViewModelFactory<AccountSelectionViewModel, AccountSelectionViewState> by MvRxViewModelFactory(AccountSelectionViewState(), AccountSelectionViewModel::class.java)
}
