/*
 * Wraps an AuthResult.Error as LoginResult.Error and hands it to the email login fragment's view
 * model through onLoginResult.
 */
package com.dropbox.hellosign.auth.impl.view

import app.auth3.LoginResult
import app.auth4.AuthResult

internal class EmailLoginErrorLambda(
    private val fragment: HelloSignEmailLoginFragment,
) : Function1<AuthResult.Error, Unit> {
    override fun invoke(error: AuthResult.Error) {
        fragment.viewModel.onLoginResult(LoginResult.Error(error))
    }
}
