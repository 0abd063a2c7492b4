package com.dropbox.common.auth.login.twofactor

import android.content.Context
import com.dropbox.app.hellosign.R.string as Strings
import app.twofactor.TwoFactorCodeViewModel
import auth.login.navigation.LoginState as Destination

internal class TwoFactorCodeShowAdditionHelp(
    private val viewModel: TwoFactorCodeViewModel,
    private val context: Context
) {

    /**
     * Navigates to the help page if an activity can open it.
     * Failing that, it shows a dialog saying the browser can't be opened.
     */
    suspend operator fun invoke() {
        val helpIntent = viewModel.buildIntent(viewModel.localizationUtils)

        // resolveActivity returns null when no installed activity handles the intent, so
        // navigating would fail.
        if (helpIntent.resolveActivity(context.packageManager) != null) {
            viewModel.applyState {
                copy(destination = Destination.TwoFactorAdditionalHelp(helpIntent))
            }
        } else {
            viewModel.applyState {
                // Starts from cleared() rather than the current state, unlike the help branch.
                cleared().copy(
                    destination =
                        Destination.ShowDialog(
                            message = Strings.auth_cannot_open_browser_error
                        )
                )
            }
        }
    }
}
