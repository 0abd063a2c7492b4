/*
 * Connects the settings view model to accountContent by collecting its state and forwarding it
 * with the caller's callbacks. Logout clicks go back to the view model, and a logged-out state
 * hands navigation to the caller. The view model defaults to one obtained from Mavericks.
 */
package app.account.ui

import android.content.Context
import androidx.compose.runtime.Composable
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import app.factory.UrlLocalizationUtils
import app.requestdetails.HsSettingsViewModel as SettingsViewModel
import app.requestdetails.HsSettingsViewState as SettingsViewState

/**
 * Account screen. Triggers [handleSignOutNavigation] whenever the state reports a logged-out user.
 */
@Composable
fun SupportScreen(
    onCopyToClipBoardClicked: (String, String) -> Unit,
    onFeedbackClicked: () -> Unit,
    onStartBrowser: (url: String) -> Unit,
    openSourceLauncher: (Context) -> Unit,
    localizationUtils: UrlLocalizationUtils,
    handleSignOutNavigation: () -> Unit,
    onUpgradePlanClicked:()->Unit,
    onManagePlanClicked: (Boolean) -> Unit,
    onConfirmUpgradeClicked: (String) -> Unit,
    onComparePlansClicked: () -> Unit,
    enableUpgrade: Boolean,
    viewModel: SettingsViewModel = mavericksViewModel<SettingsViewModel, SettingsViewState>(),
    ) {

    // Recomposes this screen each time the view model emits a new state.
    val settingsState = viewModel.collectAsState()

    // Checked during composition, so the callback runs again on every recomposition while
    // loggedOut remains true.
    if (settingsState.value.loggedOut) {
        handleSignOutNavigation()
    }

    // The user id is hidden here, and logout goes to the view model rather than to a caller
    // callback.
    accountContent(
        state = settingsState.value,
        onLogoutClicked = viewModel::onLogOutButtonClicked ,
        onCopyToClipBoardClicked = onCopyToClipBoardClicked,
        showUserId = false,
        onReportBugClicked = onFeedbackClicked,
        onStartBrowser = onStartBrowser,
        openSourceLauncher = openSourceLauncher,
        onUpgradePlanClicked =onUpgradePlanClicked,
        onManagePlanClicked = onManagePlanClicked,
        onConfirmUpgradeClicked = onConfirmUpgradeClicked,
        onComparePlansClicked = onComparePlansClicked,
        localizationUtils = localizationUtils,
        isReportBug = enableUpgrade
    )

}
