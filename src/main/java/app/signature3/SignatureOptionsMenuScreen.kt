package app.signature3

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.dropbox.app.hellosign.R

/**
 * The doc upload welcome menu (readable form of SignatureOptionsMenu.kt, which stays out of the
 * build as compiler-lowered Compose): upload always, templates only when paid (isYsaReady) with at
 * least one template, scan always, take a photo only when not paid, then skip.
 */
@Composable
fun SignatureOptionsMenu(
    modifier: Modifier = Modifier,
    isYsaReady: Boolean,
    templateCount: Int,
    onUploadFileClick: () -> Unit,
    onUseTemplateClick: () -> Unit,
    onTakePhotoClick: () -> Unit,
    onScanDocumentClick: () -> Unit,
    onSkip: () -> Unit,
) {
    Column(modifier = modifier) {
        Text(stringResource(R.string.welcome_label))
        Text(stringResource(R.string.get_start_from_phone_label))
        Button(onClick = onUploadFileClick) {
            Text(stringResource(R.string.upload_files_action))
            Text(stringResource(R.string.upload_files_description))
        }
        if (isYsaReady && templateCount > 0) {
            Button(onClick = onUseTemplateClick) {
                Text(stringResource(R.string.existing_templates_action))
                Text(pluralStringResource(R.plurals.existing_templates_description, templateCount, templateCount))
            }
        }
        Button(onClick = onScanDocumentClick) {
            Text(stringResource(R.string.scan_document_action))
            Text(stringResource(R.string.scan_document_description))
        }
        if (!isYsaReady) {
            Button(onClick = onTakePhotoClick) {
                Text(stringResource(R.string.take_photo_action))
                Text(stringResource(R.string.take_photo_description))
            }
        }
        Button(onClick = onSkip) {
            Text(stringResource(R.string.skip_label))
        }
    }
}
