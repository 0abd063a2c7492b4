/*
 * Draws the upgrade screen from the view model's view state: plan features scroll under a fixed
 * bottom panel with price, button, links and progress, and a result dialog may float above. Each
 * new state emission recomposes the screen, and user actions leave only through the callbacks.
 * When the state marks the flow as ended, onFinish runs.
 */
package app.subscription.upgrade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.alert.AlertDialog
import app.iap.upgrade.HsIapUpgradeViewState
import app.iap.upgrade.IapUpgradeViewModel
import app.nav.R

/**
 * The upgrade screen: what the plan gives, its price, the upgrade (or confirm) button, the links,
 * and the progress and result dialogs that the view model's state asks for.
 */
@Composable
fun UpgradeFlow(
    onUrlClick: (String) -> Unit,
    startUpgradePlan: (Boolean) -> Unit,
    onFinish: () -> Unit,
    viewModel: IapUpgradeViewModel,
) {
    // Until the view model emits, a default HsIapUpgradeViewState is shown, so the screen renders
    // from the first frame.
    val state = viewModel.viewState.collectAsState(HsIapUpgradeViewState()).value
    if (state.isEndIapFlow) {
        // Keyed on Unit, the effect launches once while isEndIapFlow stays true, not on every
        // recomposition; if the flag drops and returns, it launches again.
        LaunchedEffect(Unit) { onFinish() }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // The plan's features scroll; their trailing space keeps the last one clear of the panel below.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(text = stringResource(R.string.essentials_label))
            // Passes this ColumnScope, so the supplied content lays out as rows of the same
            // scrolling column, below the label.
            UpgradeInfoSingletons.infoScreenLambda(this)
        }
        // Drawn after the scrolling column in the same Box, this panel sits on top; its opaque
        // background hides features scrolled beneath it.
        Column(modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(MaterialTheme.colors.background).padding(16.dp)) {
            val price = state.essentialsPlanPriceResult
            // A label id of 0 means there is no price to show; a blank price uses the label
            // without a format argument.
            if (price.labelResId != 0) {
                Text(text = if (price.price.isBlank()) stringResource(price.labelResId) else stringResource(price.labelResId, price.price))
            }
            if (state.isButtonInProgress) {
                CircularProgressIndicator()
            } else {
                // Passes isConfirmUpgrade so the caller knows whether this tap starts the upgrade
                // or confirms it.
                Button(onClick = { startUpgradePlan(state.isConfirmUpgrade) }) {
                    Text(text = stringResource(if (state.isConfirmUpgrade) R.string.confirm_upgrade_label else R.string.upgrade_label))
                }
            }
            val terms = stringResource(R.string.terms_of_service_url)
            TextButton(onClick = { onUrlClick(terms) }) { Text(text = stringResource(R.string.terms_of_service_label)) }
            val privacy = stringResource(R.string.privacy_policy_url)
            TextButton(onClick = { onUrlClick(privacy) }) { Text(text = stringResource(R.string.privacy_policy_label)) }
            // A nonzero progressDialogTextResId shows its text with a spinner inside the panel.
            if (state.progressDialogTextResId != 0) {
                Text(text = stringResource(state.progressDialogTextResId))
                CircularProgressIndicator()
            }
        }
    }
    // The confirmation step (Try again) takes the place of the result dialog.
    state.dialog?.takeUnless { state.isConfirmUpgrade }?.let { dialog ->
        AlertDialog(
            title = stringResource(dialog.titleResId),
            text = stringResource(dialog.textResId),
            onDismissRequest = dialog.onDismissRequest,
            confirmButtonText = stringResource(dialog.confirmButtonTextResId),
            onConfirmButtonClicked = dialog.onConfirmButtonClicked,
            dismissButtonText = dialog.dismissButtonTextResId?.let { stringResource(it) },
            onDismissButtonClicked = dialog.onDismissButtonClicked,
        )
    }
}
