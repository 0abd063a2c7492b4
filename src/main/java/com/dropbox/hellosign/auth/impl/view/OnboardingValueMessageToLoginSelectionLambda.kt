/*
 * Records the continue click with the view model, then navigates along the route named by the
 * action id.
 */
package com.dropbox.hellosign.auth.impl.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.resources2.ResourceIds

internal class OnboardingValueMessageToLoginSelectionLambda(
    private val fragment: OnboardingValueMessageFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.onContinueClicked()
        // ActionOnlyNavDirections carries no arguments, so the target receives an empty argument
        // Bundle.
        val action =
                ActionOnlyNavDirections(ResourceIds.action_onboardingValueMessageFragment_to_loginSelectionFragment)
        fragment.findNavController().navigate(action)
    }
}
