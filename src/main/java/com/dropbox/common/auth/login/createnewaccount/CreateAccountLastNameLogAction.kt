/*
 * Zero-argument callback that records a last-name entry event through the given fragment's
 * createAccountLogger.
 */
package com.dropbox.common.auth.login.createnewaccount

class CreateAccountLastNameLogAction(
    private val fragment: CreateNewAccountFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.createAccountLogger.logLastNameEntry()
    }
}
