/*
 * Immutable Mavericks state for the settings screen. It starts loading, with no user, no
 * subscription, empty strings, the upgrade button in progress and an Unknown(0) price result until
 * a view model copies in real values.
 */
package app.requestdetails

import app.model.AccountUsageInfo
import app.model.UserState
import app.pricing.EssentialsPlanPriceResult
import app.pricing.EssentialsPlanPriceResult.Unknown
import com.airbnb.mvrx.MavericksState

data class HsSettingsViewState(
  val isLoading: Boolean = true,
  val loggedOut: Boolean = false,
  val user: UserState.LoggedInUser? = null,
  val accountUsageInfo: AccountUsageInfo? = null,
  val hasSubscription: Boolean = false,
  val unmatchedGoogleSubscriptionSku: String = "",
  val appVersion: String = "",
  val isUpgradeButtonInProgress: Boolean = true,
  val essentialsPlanPriceResult: EssentialsPlanPriceResult =
    Unknown(0),
  val firebaseToken: String? = "",
) : MavericksState
