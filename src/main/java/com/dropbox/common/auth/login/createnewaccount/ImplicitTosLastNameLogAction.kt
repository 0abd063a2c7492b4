/*
 * Zero-argument callback that logs a last-name entry through the implicit-terms fragment's
 * createAccountLogger.
 */
package com.dropbox.common.auth.login.createnewaccount

class ImplicitTosLastNameLogAction(private val fragment: CreateNewAccountImplicitTosFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.createAccountLogger.logLastNameEntry()
    }
}
