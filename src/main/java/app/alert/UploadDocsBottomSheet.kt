package app.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.R
import app.banner.localTypography

/**
 * The modal sheet that the home screen's Compose create button opens: in a window of its own, above
 * those shown before it (the button's tooltip among them), over a scrim, at the bottom across the
 * width, one row per way to start a signature request. A row runs its action and closes the sheet;
 * Back and a tap on the scrim close it. It closes through [onStateChange], and its window goes.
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
    // onStateChange only takes the host view out of its parent, and its composition lives on: the sheet
    // leaves the composition itself, so that its window goes.
    var shown by remember { mutableStateOf(true) }
    if (!shown) return
    val close = {
        shown = false
        onStateChange()
    }
    // Focusable, so that Back goes to the sheet's window.
    Popup(onDismissRequest = close, properties = PopupProperties(focusable = true)) {
        Column(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.32f))) {
            Box(Modifier.weight(1f).fillMaxWidth().clickable(onClick = close))
            Surface(Modifier.fillMaxWidth()) {
                Column(Modifier.fillMaxWidth()) {
                    SheetRow(uploadFilesAction, uploadFileIconContent, onImportDocumentsClick, close)
                    if (isPaidHs) {
                        SheetRow({ Text(stringResource(R.string.use_template_action), style = localTypography.current.paragraphLarge) }, fileIconContent, onUseTemplateClick, close)
                    }
                    SheetRow(takePhotoAction, cameraIconContent, onTakePhotoClick, close)
                    SheetRow(scanDocumentAction, scanIconContent, onScanDocumentClick, close)
                    SheetRow({ Column { connectOtherAppsAction(it); tapToLearnLabel(it) } }, appsIconContent, onShareClick, close)
                }
            }
        }
    }
}

/** A row: the icon, then the label (the sheet's contents in SheetComposables). */
@Composable
private fun SheetRow(label: @Composable (Boolean) -> Unit, icon: @Composable (DpSize) -> Unit, action: () -> Unit, close: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable {
            action()
            close()
        }.padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon(DpSize(24.dp, 24.dp))
        label(true)
    }
}
