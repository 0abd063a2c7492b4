package com.dropbox.common.auth.login.login

import com.dropbox.common.auth.login.wiring.Source
import mb.a_2

public class HandleOneTapAction public constructor(
  private val viewModel: LoginViewModel,
) {
  public suspend operator fun invoke(credential: a_2) {
    // A credential with z0 set and no v0 goes through the regular login submit tagged ONE_TAP, and
    // never reaches handleOneTapResult.
    if (credential.z0() != null && credential.v0() == null) {
      viewModel.onLoginSubmitted(credential.x0(), credential.z0().orEmpty(), Source.ONE_TAP)
      return
    }

    // With neither value set there is nothing to handle.
    if (credential.v0() == null) return

    viewModel.applyState { viewModel.setState(updateToHideByline()) }
    val destination = viewModel.handleOneTapResult(credential)
    viewModel.applyState {
      viewModel.setState {
        copy(
            isLoading = false,
            isSigDeeplink = false,
            destination = destination,
        )
      }
    }
  }
}
