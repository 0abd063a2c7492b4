/*
 * Collects the composable slot lambdas for a signing screen: a top illustration, a skip label, and
 * four option groups covering uploading files, existing templates, scanning a document and taking
 * a photo. Each group has action text in paragraphLarge, a leading icon and a TrailingIcon. Three
 * groups also have a description in paragraphStandard, and the existing-templates group has none
 * here. The icon slots are sized by whatever DpSize the caller passes. Every slot is a stateless
 * val on a singleton object, so each lambda is created once and every caller receives the same
 * instance.
 */
package app.signature3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.banner.LocalColors
import app.banner.DynamicLineIllustration
import app.banner.IconRenderer
import app.banner.localTypography
import app.ids2.DigIllustrationIds
import com.dropbox.app.hellosign.R.string as LabelIds
import app.icons.TemplatesIcon
import app.icons.TrailingIcon
import pictogram.icons.CameraIcon
import pictogram.icons.ScanIcon
import pictogram.icons.UploadFileIcon

object SigningScreenContent {
    /**
     * aspectRatio(1.3f) derives the height from the full width, so a 390dp-wide column gets a
     * 300dp illustration followed by the 16dp gap, 316dp in total.
     */
    internal val esignatureSpotContent: @Composable (ColumnScope.() -> Unit) = {
        DynamicLineIllustration.drawIllustration(
            DigIllustrationIds.ic_dig_signing_esignature_spot,
            Modifier.fillMaxWidth().aspectRatio(1.3f),
        )
        Spacer(Modifier.height(16.dp))
    }

    /**
     * The action slots all use paragraphLarge and the description slots paragraphStandard;
     * ExistingTemplatesDescription has the same (Boolean) -> Unit shape as these description
     * slots.
     */
    internal val uploadFilesActionContent: @Composable ((Boolean) -> Unit) = { enabled ->
        Text(stringResource(LabelIds.upload_files_action), style = localTypography.current.paragraphLarge)
    }

    internal val uploadFilesDescriptionContent: @Composable ((Boolean) -> Unit) = { enabled ->
        Text(stringResource(LabelIds.upload_files_description), style = localTypography.current.paragraphStandard)
    }

    /**
     * This leading slot for the upload group draws UploadFileIcon. A null contentDescription
     * leaves the icon out of the accessibility tree, so only the neighbouring text is announced.
     */
    internal val existingIconContent: @Composable ((DpSize) -> Unit) = { iconSize ->
        IconRenderer.drawImageVector(UploadFileIcon.getIcon(), contentDescription = null, modifier = Modifier.size(iconSize))
    }

    /**
     * The trailing slots of all four groups draw the same TrailingIcon at the caller's size.
     */
    internal val existingTemplatesIconContent: @Composable ((DpSize) -> Unit) = { iconSize ->
        IconRenderer.drawImageVector(TrailingIcon.getIcon(), contentDescription = null, modifier = Modifier.size(iconSize))
    }

    internal val existingTemplatesActionContent: @Composable ((Boolean) -> Unit) = { enabled ->
        Text(stringResource(LabelIds.existing_templates_action), style = localTypography.current.paragraphLarge)
    }

    /**
     * Despite the name, this draws TemplatesIcon, the leading icon of the existing-templates
     * group.
     */
    internal val signingIconContent: @Composable ((DpSize) -> Unit) = {
        IconRenderer.drawImageVector(TemplatesIcon.getIcon(), contentDescription = null, modifier = Modifier.size(it))
    }

    internal val signingTemplateIconContent: @Composable ((DpSize) -> Unit) = {
        IconRenderer.drawImageVector(TrailingIcon.getIcon(), contentDescription = null, modifier = Modifier.size(it))
    }

    internal val scanDocumentActionContent: @Composable ((Boolean) -> Unit) = { enabled ->
        Text(stringResource(LabelIds.scan_document_action), style = localTypography.current.paragraphLarge)
    }

    internal val scanDocumentDescriptionContent: @Composable ((Boolean) -> Unit) = { enabled ->
        Text(stringResource(LabelIds.scan_document_description), style = localTypography.current.paragraphStandard)
    }

    /**
     * This leading slot for the scan group draws ScanIcon.
     */
    internal val captureIconContent: @Composable ((DpSize) -> Unit) = {
        IconRenderer.drawImageVector(ScanIcon.getIcon(), contentDescription = null, modifier = Modifier.size(it))
    }

    internal val cameraIconContent: @Composable ((DpSize) -> Unit) = {
        IconRenderer.drawImageVector(TrailingIcon.getIcon(), contentDescription = null, modifier = Modifier.size(it))
    }

    internal val takePhotoActionContent: @Composable ((Boolean) -> Unit) = { enabled ->
        Text(stringResource(LabelIds.take_photo_action), style = localTypography.current.paragraphLarge)
    }

    internal val takePhotoDescriptionContent: @Composable ((Boolean) -> Unit) = { enabled ->
        Text(stringResource(LabelIds.take_photo_description), style = localTypography.current.paragraphStandard)
    }

    /**
     * This leading slot for the photo group draws CameraIcon.
     */
    internal val uploadIconContent: @Composable ((DpSize) -> Unit) = {
        IconRenderer.drawImageVector(CameraIcon.getIcon(), contentDescription = null, modifier = Modifier.size(it))
    }

    internal val secondaryIconContent: @Composable ((DpSize) -> Unit) = {
        IconRenderer.drawImageVector(TrailingIcon.getIcon(), contentDescription = null, modifier = Modifier.size(it))
    }

    /**
     * The RowScope receiver means this slot can only be invoked from a Row-scoped content block.
     * Its explicit standard text colour overrides any content colour that the enclosing component
     * would otherwise apply to the label.
     */
    internal val skipLabelContent: @Composable (RowScope.() -> Unit) = {
        Text(
            stringResource(LabelIds.skip_label),
            style = localTypography.current.paragraphLarge,
            color = LocalColors.current.standard.text,
        )
    }
}
