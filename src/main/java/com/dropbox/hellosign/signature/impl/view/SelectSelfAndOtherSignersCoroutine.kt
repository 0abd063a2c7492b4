/*
 * Navigates from signer selection to the add-signers screen; SelectSignersStateObserver launches
 * it in the fragment's view lifecycle scope.
 */
package com.dropbox.hellosign.signature.impl.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.resources.ViewIds

internal suspend fun SelectSignersFragment.selectSelfAndOtherSignersCoroutine() {
    with(findNavController()) {
        navigate(
            ActionOnlyNavDirections(ViewIds.action_selectSignersFragment_to_addSignersFragment)
        )
    }
}
