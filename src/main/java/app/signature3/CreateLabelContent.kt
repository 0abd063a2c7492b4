/*
 * Holds one shared composable slot that draws the add icon at a fixed 36dp with a localized
 * accessibility description.
 */
package app.signature3

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.createAddIcon
import app.banner.IconRenderer
import com.dropbox.app.hellosign.R.string as LabelIds

object CreateLabelContent {
    /**
     * The description is resolved by stringResource during composition, so screen readers announce
     * create_label in the current locale.
     */
    internal val createLabelContent: @Composable (() -> Unit) = {
        IconRenderer.drawImageVector(
            createAddIcon(),
            contentDescription = stringResource(LabelIds.create_label),
            modifier = Modifier.size(36.dp)
        )
    }
}
