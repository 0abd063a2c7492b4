/*
 * Reacts to a new destination from the create-account view model. It navigates there through the
 * fragment's login navigator and then resets the view model state. A null target is ignored.
 */
package com.dropbox.common.auth.login.createnewaccount

import auth.login.navigation.LoginState as Destination

internal class ObserveDestinationSuspendLambda(
    private val fragment: CreateNewAccountImplicitTosFragment
) {

    suspend operator fun invoke(target: Destination?) {
        if (target != null) {
            val activity = fragment.requireActivity()
            fragment.loginNavigator.handle(activity, target)
            fragment.createNewAccountViewModel.resetState()
        }
    }
}
