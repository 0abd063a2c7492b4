/*
 * Kaiken injector that supplies dependencies to the password reset fragment.
 */
package passwordreset

import com.dropbox.common.auth.login.passwordreset.PasswordResetFragment
import com.dropbox.kaiken.Injector

interface PasswordResetInjector : Injector {
  fun inject(fragment: PasswordResetFragment)
}
