package com.dropbox.common.auth.login.login

import auth.login.LoginViewModel
import com.dropbox.common.auth.login.wiring.Source
import com.google.android.gms.auth.api.identity.SignInCredential

public class HandleOneTapAction public constructor(
  private val viewModel: LoginViewModel,
) {
  public suspend operator fun invoke(credential: SignInCredential) {
    // A credential with a password and no Google ID token goes through the regular login submit tagged ONE_TAP, and
    // never reaches handleOneTapResult.
    if (credential.password != null && credential.googleIdToken == null) {
      viewModel.onLoginSubmitted(credential.id, credential.password.orEmpty(), Source.ONE_TAP)
      return
    }

    // With neither value set there is nothing to handle.
    if (credential.googleIdToken == null) return

    viewModel.setState(StateUpdater)
    val destination = viewModel.handleOneTapResult(credential)
    viewModel.setState {
      copy(
          isLoading = false,
          isSigDeeplink = false,
          destination = destination,
      )
    }
  }
}
