/*
 * Defines top-level composable lambdas for the sheet's action rows: text slots take a Boolean and
 * show a localized string, and icon slots draw a vector image at a caller-chosen DpSize. Every
 * icon here is drawn without a content description.
 */
package app.alert

import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import app.banner.IconRenderer
import app.banner.localTypography
import app.icons.AppsIcon
import app.icons.FileIcon
import app.signing.ui.R
import pictogram.icons.CameraIcon
import pictogram.icons.ScanIcon
import pictogram.icons.UploadFileIcon

/**
 * Action labels use paragraphLarge; only the tap-to-learn hint below uses the smaller
 * paragraphStandard.
 */
val uploadFilesAction = @Composable { enabled: Boolean ->
        Text(
            text = stringResource(R.string.upload_files_action),
            style = localTypography.current.paragraphLarge
        )
    }

/**
 * The DpSize goes to Modifier.size, so the vector is drawn at exactly that width and height.
 */
val uploadFileIconContent = @Composable { size: DpSize ->
        IconRenderer.drawImageVector(
            imageVector = UploadFileIcon.getIcon(),
            contentDescription = null,
            modifier = Modifier.size(size)
        )
    }

/**
 * FileIcon and AppsIcon expose their vector as an icon property, whereas the pictogram icons are
 * fetched through getIcon().
 */
val fileIconContent = @Composable { size: DpSize ->
        IconRenderer.drawImageVector(
            imageVector = FileIcon.icon,
            contentDescription = null,
            modifier = Modifier.size(size)
        )
    }

val takePhotoAction = @Composable { enabled: Boolean ->
        Text(
            text = stringResource(R.string.take_photo_action),
            style = localTypography.current.paragraphLarge
        )
    }

val cameraIconContent = @Composable { size: DpSize ->
        IconRenderer.drawImageVector(
            imageVector = CameraIcon.getIcon(),
            contentDescription = null,
            modifier = Modifier.size(size)
        )
    }

val scanDocumentAction = @Composable { enabled: Boolean ->
        Text(
            text = stringResource(R.string.scan_document_action),
            style = localTypography.current.paragraphLarge
        )
    }

val scanIconContent = @Composable { size: DpSize ->
        IconRenderer.drawImageVector(
            imageVector = ScanIcon.getIcon(),
            contentDescription = null,
            modifier = Modifier.size(size)
        )
    }

val connectOtherAppsAction = @Composable { enabled: Boolean ->
        Text(
            text = stringResource(R.string.connect_other_apps_action),
            style = localTypography.current.paragraphLarge
        )
    }

/**
 * Styled with paragraphStandard rather than paragraphLarge, so this hint reads smaller than the
 * action labels above it.
 */
val tapToLearnLabel = @Composable { enabled: Boolean ->
        Text(
            text = stringResource(R.string.tap_to_learn_label),
            style = localTypography.current.paragraphStandard
        )
    }

val appsIconContent = @Composable { size: DpSize ->
        IconRenderer.drawImageVector(
            imageVector = AppsIcon.icon,
            contentDescription = null,
            modifier = Modifier.size(size)
        )
    }

/**
 * Composable with no content, for slots that must be filled but should draw nothing.
 */
val emptySheetContent = @Composable {
}
