/*
 * Lets a component inject dependencies into an OnboardingValueMessageFragment through inject.
 */
package auth.ui

import com.dropbox.hellosign.auth.impl.view.OnboardingValueMessageFragment

interface OnboardingValueMessageInjector {
    fun inject(fragment: OnboardingValueMessageFragment)
}
