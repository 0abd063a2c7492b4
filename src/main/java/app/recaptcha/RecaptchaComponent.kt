/*
 * Declares the component contract that injects dependencies into RecaptchaFragment.
 */
package app.recaptcha

import com.dropbox.common.auth.login.recaptcha.RecaptchaFragment
import com.dropbox.kaiken.Injector

interface RecaptchaComponent : Injector {
    fun inject(target: RecaptchaFragment)
}
