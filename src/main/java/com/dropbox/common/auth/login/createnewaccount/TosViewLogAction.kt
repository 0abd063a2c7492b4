/*
 * When invoked, logs a password-entry event through the fragment's create-account logger.
 */
package com.dropbox.common.auth.login.createnewaccount

internal class TosViewLogAction(
    private val fragment: CreateNewAccountImplicitTosFragment
) : () -> Unit {

    override fun invoke() {
        fragment.createAccountLogger.logPasswordEntry()
    }
}
