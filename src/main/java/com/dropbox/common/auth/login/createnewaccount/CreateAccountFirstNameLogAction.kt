/*
 * Zero-argument callback that records a first-name entry event through the given fragment's
 * createAccountLogger.
 */
package com.dropbox.common.auth.login.createnewaccount

class CreateAccountFirstNameLogAction(
    private val fragment: CreateNewAccountFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.createAccountLogger.logFirstNameEntry()
    }
}
