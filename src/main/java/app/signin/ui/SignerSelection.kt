package app.signin.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.alert.AlertDialog
import app.alert.HsAlertDialogModel

/**
 * Who needs to sign: only others, me and others, or only me. While a draft is being prepared its
 * progress text shows instead of the choices, and a failure shows its dialog. The fragment decides
 * what each choice does (me and others goes on for paid accounts only).
 */
@Composable
fun SignerSelectionScreen(
    loadingMessage: Int,
    isPaid: Boolean,
    hasSignaturesLeft: Boolean,
    dialogData: HsAlertDialogModel?,
    selectOtherSigners: () -> Unit,
    selectSelfAndOtherSigners: () -> Unit,
    selectSelfAsOnlySigner: () -> Unit,
) {
    dialogData?.let {
        AlertDialog(
            title = stringResource(it.titleResId),
            text = stringResource(it.textResId),
            onDismissRequest = it.onDismissRequest,
            confirmButtonText = stringResource(it.confirmButtonTextResId),
            onConfirmButtonClicked = it.onConfirmButtonClicked,
            dismissButtonText = it.dismissButtonTextResId?.let { id -> stringResource(id) },
            onDismissButtonClicked = it.onDismissButtonClicked,
        )
    }
    Column {
        if (loadingMessage != 0) {
            Text(stringResource(loadingMessage))
        } else {
            Text(stringResource(R.string.who_needs_to_sign_label))
            Button(onClick = selectOtherSigners, enabled = isPaid || hasSignaturesLeft) {
                Text(stringResource(R.string.only_others_label))
            }
            Button(onClick = selectSelfAndOtherSigners, enabled = isPaid || hasSignaturesLeft) {
                Text(stringResource(R.string.me_and_others_label))
            }
            Button(onClick = selectSelfAsOnlySigner) {
                Text(stringResource(R.string.only_me_label))
            }
        }
    }
}
