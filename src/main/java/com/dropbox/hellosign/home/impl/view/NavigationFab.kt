package com.dropbox.hellosign.home.impl.view

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dropbox.hellosign.home.impl.R

/**
 * The home screen's create menu: one row per way to start a signature request, in the order of
 * the action sheet (share, template, upload, photo, scan).
 */
@Composable
internal fun NavigationFab(
    onShareEducationClicked: () -> Unit,
    onScanDocumentClicked: () -> Unit,
    onFilesClicked: () -> Unit,
    onCameraClicked: () -> Unit,
    onTemplatesClicked: () -> Unit,
) {
    Column {
        TextButton(onClick = onShareEducationClicked) { Text(stringResource(R.string.share_education_label)) }
        TextButton(onClick = onTemplatesClicked) { Text(stringResource(R.string.use_template_action)) }
        TextButton(onClick = onFilesClicked) { Text(stringResource(R.string.upload_files_action)) }
        TextButton(onClick = onCameraClicked) { Text(stringResource(R.string.take_photo_action)) }
        TextButton(onClick = onScanDocumentClicked) { Text(stringResource(R.string.scan_document_action)) }
    }
}
