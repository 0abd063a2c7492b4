/*
 * Completes a magic-link login from a URI and records the outcome in the view model state. The URI
 * is converted, interactor.finishLogin is awaited, and the result picks the next destination.
 * Success sets a success message and an account-added destination with isNewAccount false. An
 * error sets its message and a login view destination, and a two-factor requirement passes its
 * checkpoint data on. Any other result leaves state unchanged.
 */
package com.dropbox.common.auth.login.magiclink

import android.net.Uri
import app.auth.magiclink.FinishLoginState
import app.auth.magiclink.MagicLinkRequestEmailViewModel as MagicLinkFinishLoginViewModel
import com.dropbox.app.hellosign.R.string as Strings
import auth.login.navigation.LoginState
import links.toMagicLinkUri

internal suspend fun MagicLinkFinishLoginViewModel.finishLoginWithMagicLink(uri: Uri) {
  val state = interactor.finishLogin(uri.toMagicLinkUri())
  if (state is FinishLoginState.Success) {
    setState {
      copy(
        successMessageResId = Strings.auth_success,
        destination = LoginState.AccountSuccessfullyAdded(state.userId, isNewAccount = false)
      )
    }
  } else if (state is FinishLoginState.Error) {
    setState {
      copy(errorMessageResId = state.errorMessageId, destination = LoginState.LoginView(""))
    }
  } else if (state is FinishLoginState.LoginRequireTwoFactorError) {
    setState {
      copy(
        destination = LoginState.RequireTwoFactor(
          checkpointToken = state.checkpointToken,
          tokenExpirationTime = state.tokenExpirationTime,
          description = state.description,
          deliveryMode = state.deliveryMode
        )
      )
    }
  }
}
