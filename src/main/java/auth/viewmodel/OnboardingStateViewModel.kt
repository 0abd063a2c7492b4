/*
 * Android ViewModel that forwards each onboarding call to the wrapped interactor and adds a click
 * handler that marks onboarding complete.
 */
package auth.viewmodel

import androidx.lifecycle.ViewModel
import app.onboarding.OnboardingAppStateInteractor

class OnboardingStateViewModel(
  private val onboardingAppStateInteractor: OnboardingAppStateInteractor
) : ViewModel(), OnboardingAppStateInteractor {

  override fun resetOnboarding() {
    onboardingAppStateInteractor.resetOnboarding()
  }

  override fun isOnboardingComplete(): Boolean = onboardingAppStateInteractor.isOnboardingComplete()

  override fun completeOnboarding() {
    onboardingAppStateInteractor.completeOnboarding()
  }

  /** "Get started" on the value messages: they are not shown again. */
  fun onContinueClicked() {
    completeOnboarding()
  }
}
