/*
 * Zero-argument callback that logs a first-name entry through the implicit-terms fragment's
 * createAccountLogger.
 */
package com.dropbox.common.auth.login.createnewaccount

class ImplicitTosFirstNameLogAction(private val fragment: CreateNewAccountImplicitTosFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.createAccountLogger.logFirstNameEntry()
    }
}
