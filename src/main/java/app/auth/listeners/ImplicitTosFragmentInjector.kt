/*
 * Extends Kaiken's Injector with an inject entry point typed to
 * CreateNewAccountImplicitTosFragment.
 */
package app.auth.listeners

import com.dropbox.common.auth.login.createnewaccount.CreateNewAccountImplicitTosFragment
import com.dropbox.kaiken.Injector

interface ImplicitTosFragmentInjector : Injector {
    fun inject(fragment: CreateNewAccountImplicitTosFragment)
}
