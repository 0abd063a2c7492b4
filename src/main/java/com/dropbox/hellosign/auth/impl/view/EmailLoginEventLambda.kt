/*
 * Wraps the received HSOAuthToken as LoginResult.Success and passes it to the email login
 * fragment's view model via onLoginResult.
 */
package com.dropbox.hellosign.auth.impl.view

import app.auth3.LoginResult
import app.model.HSOAuthToken

internal class EmailLoginEventLambda(
    private val fragment: HelloSignEmailLoginFragment,
) : Function1<HSOAuthToken, Unit> {
    override fun invoke(token: HSOAuthToken) {
        fragment.viewModel.onLoginResult(LoginResult.Success(token))
    }
}
