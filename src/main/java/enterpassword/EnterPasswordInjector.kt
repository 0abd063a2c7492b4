/*
 * Declares the Kaiken injector through which EnterPasswordFragment receives its dependencies.
 */
package enterpassword

import com.dropbox.common.auth.login.enterpassword.EnterPasswordFragment
import com.dropbox.kaiken.Injector

interface EnterPasswordInjector : Injector {
    fun inject(enterPasswordFragment: EnterPasswordFragment)
}
