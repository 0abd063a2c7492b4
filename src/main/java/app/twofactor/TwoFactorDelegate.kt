package app.twofactor

import android.content.Intent
import app.factory.UrlLocalizationUtils

/**
 * Delegate to handle two factor codes
 */
interface TwoFactorDelegate {
  /**
   * Builds the intent for the next two factor step.
   */
  suspend fun buildIntent(localizationUtils: UrlLocalizationUtils): Intent

  /**
   * Returns the state that replaces the current view state once verification finishes.
   */
  suspend fun verifyCode(
      viewState: TwoFactorViewState,
      newVerificationCode: String): TwoFactorViewState
}
