/*
 * Zero-argument callback that records an email entry event through the given fragment's
 * createAccountLogger.
 */
package com.dropbox.common.auth.login.createnewaccount

class CreateAccountEmailLogAction(
    private val fragment: CreateNewAccountFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.createAccountLogger.logEmailEntry()
    }
}
