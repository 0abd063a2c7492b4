/*
 * Navigates from signer selection to the add-signers screen; it is a suspend extension on
 * SelectSignersFragment, yet it makes no suspending call itself.
 */
package com.dropbox.hellosign.signature.impl.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.resources.ViewIds

internal suspend fun SelectSignersFragment.selectOnlyOtherSignersCoroutine() {
    with(findNavController()) {
        navigate(
            ActionOnlyNavDirections(ViewIds.action_selectSignersFragment_to_addSignersFragment)
        )
    }
}
