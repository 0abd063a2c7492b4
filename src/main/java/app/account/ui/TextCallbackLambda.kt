/*
 * Each time it is invoked, passes the view state's current unmatchedGoogleSubscriptionSku to the
 * callback.
 */
package app.account.ui

import app.requestdetails.HsSettingsViewState as SettingsViewState

internal class TextCallbackLambda(
  private val callback: (String) -> Unit,
  private val source: SettingsViewState
) : () -> Unit {
  override fun invoke() {
    callback(source.unmatchedGoogleSubscriptionSku)
  }
}
