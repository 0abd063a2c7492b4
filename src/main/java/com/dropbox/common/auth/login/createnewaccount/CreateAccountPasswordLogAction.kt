/*
 * Zero-argument callback that records a password entry event through the given fragment's
 * createAccountLogger.
 */
package com.dropbox.common.auth.login.createnewaccount

class CreateAccountPasswordLogAction(
    private val fragment: CreateNewAccountFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.createAccountLogger.logPasswordEntry()
    }
}
