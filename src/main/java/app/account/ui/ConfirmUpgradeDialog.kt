package app.account.ui

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ids2.R

/**
 * Asks an unpaid user whose store subscription is not yet linked to the account to confirm the
 * upgrade; the dialog stays until the upgrade is confirmed.
 */
@Composable
fun ConfirmUpgradeDialog(onConfirmUpgradeClicked: () -> Unit) {
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = onConfirmUpgradeClicked) { Text(stringResource(R.string.confirm_upgrade_label)) }
        },
        title = { Text(stringResource(R.string.essentials_label)) },
        text = { Text(stringResource(R.string.confirm_upgrade_label)) },
    )
}

/** The upgrade banner's message in settings. */
@Composable
fun UpgradeBannerContent() {
    Text(stringResource(R.string.upgrade_monthly_label))
}
