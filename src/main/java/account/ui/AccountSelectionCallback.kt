/*
 * Declares one callback through which an implementer is handed an AccountSelectionFragment.
 */
package account.ui

import com.dropbox.common.account_selection.view.AccountSelectionFragment

interface AccountSelectionCallback {
    // Called with the AccountSelectionFragment
    fun onFragmentAttached(fragment: AccountSelectionFragment)
}
