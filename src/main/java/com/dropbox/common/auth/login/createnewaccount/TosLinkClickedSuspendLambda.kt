/*
 * Handles a click on the terms link. It builds a terms-and-conditions destination from a localized
 * title and localized URL and stores it in the view model state, where a destination observer can
 * navigate to it.
 */
package com.dropbox.common.auth.login.createnewaccount

import android.app.Activity
import auth.login.navigation.LoginState as Destination
import app.auth.listeners.CreateNewAccountViewModel
import app.parcel.HelpUrl
import resources.R

internal class TosLinkClickedSuspendLambda(
    private val activity: Activity,
    private val viewModel: CreateNewAccountViewModel
) {

    suspend operator fun invoke() {
        val title = activity.resources.getString(R.string.auth_tos_title)
        val url = HelpUrl.TOS.localizedUrl(viewModel.localizationUtils)
        // The reducer copies the current state, so only the destination field changes and every
        // other field keeps its value.
        viewModel.setState {
            copy(destination = Destination.TermsAndConditions(title, url))
        }
    }
}
