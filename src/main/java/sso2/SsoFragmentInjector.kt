/*
 * Declares the injector that supplies dependencies to an SsoFragment.
 */
package sso2

import com.dropbox.common.auth.login.sso.SsoFragment
import com.dropbox.kaiken.Injector

interface SsoFragmentInjector : Injector {
    fun inject(ssoFragment: SsoFragment)
}
