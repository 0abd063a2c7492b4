/*
 * Applies an add-signers view state to the fragment. It always enables the add-signer button, sets
 * the next button from the constructor flag and passes every signer model to the view model. When
 * showSigners is set, it installs a new signer adapter on each call.
 */
package com.dropbox.hellosign.signature.impl.view

import app.signing.ui.SignerAdapter
import signature.viewmodel.AddSignersViewState

internal class SignersStateLambda(
    private val fragment: AddSignersFragment,
    private val showSigners: Boolean,
    private val enabled: Boolean,
) : (AddSignersViewState) -> Unit {
    override fun invoke(viewState: AddSignersViewState) {
        fragment.withBinding {
            addAnotherSigner.isEnabled = true
            nextButton.isEnabled = enabled

            fragment.viewModel.setFields(viewState.editableSigners.values.map { it.signerModel })
        }

        if (showSigners) {
            fragment.withBinding {
                SignerAdapter(viewState.editableSigners.values.toList()) { model, selected ->
                    fragment.viewModel.selectSigner(model, selected, selected)
                }.also { signersList.setAdapter(it) }
            }
        }
    }
}
