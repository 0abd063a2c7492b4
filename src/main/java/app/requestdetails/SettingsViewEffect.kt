/*
 * Outcomes a view model puts in viewData: success, in progress, idle, dismissal with a cancelled
 * flag, or an error with its exception and dismiss flag.
 */
package app.requestdetails

sealed class SettingsViewEffect {
  object Success : SettingsViewEffect()

  object InProgress : SettingsViewEffect()

  object Idle : SettingsViewEffect()

  data class Dismiss(val cancelled: Boolean = false) : SettingsViewEffect()

  data class ShowError(val exception: java.lang.Exception, val dismiss: Boolean) : SettingsViewEffect()
}
