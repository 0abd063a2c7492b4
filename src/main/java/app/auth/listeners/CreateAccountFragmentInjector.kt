/*
 * Extends Kaiken's Injector with an inject entry point typed to CreateNewAccountFragment.
 */
package app.auth.listeners

import com.dropbox.common.auth.login.createnewaccount.CreateNewAccountFragment
import com.dropbox.kaiken.Injector

interface CreateAccountFragmentInjector : Injector {
    fun inject(fragment: CreateNewAccountFragment)
}
