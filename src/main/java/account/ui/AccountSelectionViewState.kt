/*
 * Immutable state for account selection; the defaults describe an empty, unselected screen with no
 * result and no error.
 */
package account.ui

import account.maker.MasterAccount
import com.airbnb.mvrx.MavericksState as ScreenState

data class AccountSelectionViewState(
    val masterAccounts: List<MasterAccount> = emptyList<MasterAccount>(),
    val selectedMasterAccount: MasterAccount? = null,
    val convertedUserId: String? = null,
    val errorMessage: Int? = null
) : ScreenState {
    /**
     * True once selectAccount has stored an account, and false again after the same account is
     * selected twice.
     */
    fun hasSelectedMasterAccount(): Boolean {
        return selectedMasterAccount != null
    }

}
