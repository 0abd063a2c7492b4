/*
 * Injector that receives a LoginFragment for dependency injection.
 */
package auth.login

import com.dropbox.common.auth.login.login.LoginFragment
import com.dropbox.kaiken.Injector

interface LoginFragmentInjector : Injector {
    fun inject(fragment: LoginFragment)
}
