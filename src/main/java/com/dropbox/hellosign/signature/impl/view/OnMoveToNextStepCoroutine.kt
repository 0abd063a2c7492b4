/*
 * Handles a move-to-next-step state for the embedded-sign fragment. A null state does nothing.
 * Otherwise a coroutine in the view lifecycle scope stores the state's signature request in the
 * view model before it navigates.
 */
package com.dropbox.hellosign.signature.impl.view

import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import app.resources.ViewIds
import signature.viewmodel.SignatureRequestState

internal fun EmbeddedSignFragment.onMoveToNextStep(state: SignatureRequestState?) {
    val signatureRequestState = state ?: return
    viewLifecycleOwner.lifecycleScope.launch {
        viewModel.setRequest(signatureRequestState.signatureRequest)
        // Self-sign flows go to the self-sign success screen; every other flow goes to the
        // signature-sent screen.
        val navDirections = if (viewModel.signatureCreationParams.isSelfSign) {
            ActionOnlyNavDirections(
                ViewIds.action_embeddedSignFragment_to_selfSignSuccessFragment
            )
        } else {
            ActionOnlyNavDirections(
                ViewIds.action_embeddedSignFragment_to_signatureSentFragment
            )
        }
        findNavController().navigate(navDirections)
    }
}
