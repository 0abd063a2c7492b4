/*
 * When invoked, logs an email-entry event through the fragment's create-account logger.
 */
package com.dropbox.common.auth.login.createnewaccount

internal class TosAcceptLogAction(
    private val fragment: CreateNewAccountImplicitTosFragment
) : () -> Unit {

    override fun invoke() {
        fragment.createAccountLogger.logEmailEntry()
    }
}
