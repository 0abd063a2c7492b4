/*
 * Declares the Kaiken injector hook that supplies TwoFactorCodeFragment's dependencies.
 */
package app.twofactor

import com.dropbox.common.auth.login.twofactor.TwoFactorCodeFragment
import com.dropbox.kaiken.Injector

interface TwoFactorCodeInjector : Injector {
  fun inject(target: TwoFactorCodeFragment)
}
