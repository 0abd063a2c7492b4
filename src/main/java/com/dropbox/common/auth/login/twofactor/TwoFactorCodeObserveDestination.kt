/*
 * Hands each non-null destination and the fragment's activity to the fragment's login navigator,
 * then clears the code view model's error; null is ignored.
 */
package com.dropbox.common.auth.login.twofactor

import auth.login.navigation.LoginState as Destination

internal class TwoFactorCodeObserveDestination(
    private val fragment: TwoFactorCodeFragment
) : suspend (Destination?) -> Unit {
    override suspend operator fun invoke(value: Destination?) {
        value ?: return

        val navigator = fragment.loginNavigator
        val activity = fragment.requireActivity()
        navigator.handle(activity, value)
        fragment.twoFactorCodeViewModel.clearError()
    }
}
