/*
 * Each time it is invoked, passes the view state's current hasSubscription value to the callback.
 */
package app.account.ui

import app.requestdetails.HsSettingsViewState as SettingsViewState

internal class BooleanCallbackLambda(
  private val callback: (Boolean) -> Unit,
  private val source: SettingsViewState
) : () -> Unit {
  override fun invoke() {
    callback(source.hasSubscription)
  }
}
