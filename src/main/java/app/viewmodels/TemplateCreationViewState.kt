/*
 * Screen state holding account usage info, which stays null until a successful load.
 */
package app.viewmodels

import com.airbnb.mvrx.MavericksState as ScreenState
import app.model.AccountUsageInfo

data class TemplateCreationViewState(val accountUsageInfo: AccountUsageInfo? = null) : ScreenState
