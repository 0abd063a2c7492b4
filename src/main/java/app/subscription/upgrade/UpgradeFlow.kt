package app.subscription.upgrade

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
    val state = viewModel.viewState.collectAsState(HsIapUpgradeViewState()).value
    if (state.isEndIapFlow) {
        LaunchedEffect(Unit) { onFinish() }
    }
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = stringResource(R.string.essentials_label))
        for (feature in FEATURES) {
            Text(text = stringResource(feature))
        }
        val price = state.essentialsPlanPriceResult
        if (price.labelResId != 0) {
            Text(text = if (price.price.isBlank()) stringResource(price.labelResId) else stringResource(price.labelResId, price.price))
        }
        if (state.isButtonInProgress) {
            CircularProgressIndicator()
        } else {
            Button(onClick = { startUpgradePlan(state.isConfirmUpgrade) }) {
                Text(text = stringResource(if (state.isConfirmUpgrade) R.string.confirm_upgrade_label else R.string.upgrade_label))
            }
        }
        val terms = stringResource(R.string.terms_of_service_url)
        TextButton(onClick = { onUrlClick(terms) }) { Text(text = stringResource(R.string.terms_of_service_label)) }
        val privacy = stringResource(R.string.privacy_policy_url)
        TextButton(onClick = { onUrlClick(privacy) }) { Text(text = stringResource(R.string.privacy_policy_label)) }
        if (state.progressDialogTextResId != 0) {
            Text(text = stringResource(state.progressDialogTextResId))
            CircularProgressIndicator()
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

private val FEATURES = listOf(
    R.string.unlimited_signature_request_description,
    R.string.create_reusable_template_description,
    R.string.never_hit_quota_description,
)
