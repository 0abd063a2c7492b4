package com.dropbox.hellosign.auth.impl.view

import app.auth3.LoginResult
import auth.AuthResult

internal class EmailLoginErrorLambda(
    private val fragment: HelloSignEmailLoginFragment,
) : Function1<AuthResult.Error, Unit> {
    /**
     * Wraps the error as LoginResult.Failure and hands it to the same view model that receives
     * successful logins.
     */
    override fun invoke(error: AuthResult.Error) {
        fragment.getViewModel().onResult(LoginResult.Failure(error))
    }
}
