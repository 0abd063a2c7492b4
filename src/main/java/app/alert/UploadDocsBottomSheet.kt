package app.alert

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/**
 * The sheet that the home screen's Compose create button opens: one row per way to start a
 * signature request. A tap runs the row's action and closes the sheet through [onStateChange].
 * The template row is offered on paid plans only.
 */
@Composable
fun UploadDocsBottomSheet(
    onImportDocumentsClick: () -> Unit,
    onUseTemplateClick: () -> Unit,
    onTakePhotoClick: () -> Unit,
    onScanDocumentClick: () -> Unit,
    onShareClick: () -> Unit,
    onStateChange: () -> Unit,
    isPaidHs: Boolean,
) {
    Surface {
        Column {
            SheetRow(R.string.upload_files_action, onImportDocumentsClick, onStateChange)
            if (isPaidHs) {
                SheetRow(R.string.use_template_action, onUseTemplateClick, onStateChange)
            }
            SheetRow(R.string.take_photo_action, onTakePhotoClick, onStateChange)
            SheetRow(R.string.scan_document_action, onScanDocumentClick, onStateChange)
            SheetRow(R.string.share_education_label, onShareClick, onStateChange)
        }
    }
}

@Composable
private fun SheetRow(label: Int, action: () -> Unit, onStateChange: () -> Unit) {
    TextButton(onClick = {
        action()
        onStateChange()
    }) {
        Text(stringResource(label))
    }
}
