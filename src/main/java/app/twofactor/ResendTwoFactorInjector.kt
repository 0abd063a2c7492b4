/*
 * Declares the Kaiken injector hook that supplies ResendTwoFactorFragment's dependencies.
 */
package app.twofactor

import com.dropbox.common.auth.login.twofactor.ResendTwoFactorFragment
import com.dropbox.kaiken.Injector

interface ResendTwoFactorInjector : Injector {
  fun inject(target: ResendTwoFactorFragment)
}
