/*
 * Holds the three composable slot contents for the create-template screen: a spot illustration, a
 * two-part info block, and a bold button label. Each is a stored lambda value rather than a
 * function, so callers can pass it straight into a slot parameter of InfoScreen or Button without
 * wrapping it. The receiver types set where each one may be placed. The illustration and the info
 * block need a ColumnScope, and the label needs the RowScope that Button gives its content.
 */
package app.templates

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.banner.DynamicLineIllustration
import app.banner.localTypography
import com.dropbox.app.hellosign.R.dimen as Dimens
import app.resources4.DrawableIds
import com.dropbox.app.hellosign.R.string as Strings

object CreateTemplateLambdas {
    /**
     * Fills the available width and derives the height from it at 1.3 : 1, so a 390 dp wide column
     * yields a 300 dp tall illustration.
     */
    val CreateEsignatureSpot: @Composable ColumnScope.() -> Unit = {
        DynamicLineIllustration.drawIllustration(
            drawableId = DrawableIds.ic_dig_esignature_template_spot,
            modifier = Modifier.fillMaxWidth().aspectRatio(1.3f),
        )
    }

    val CreateTemplateInfo: @Composable ColumnScope.() -> Unit = {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = Dimens.global_padding),
                    end = dimensionResource(id = Dimens.global_padding),
                    bottom = dimensionResource(id = Dimens.global_padding),
                )
                .semantics(mergeDescendants = false) {
                    // Hides the centered headline from screen readers, so accessibility services
                    // skip it and reach the description text that follows.
                    hideFromAccessibility()
                },
            text = stringResource(id = Strings.save_time_on_documents_description),
            textAlign = TextAlign.Center,
            style = localTypography.current.titleStandard,
        )

        Text(
            modifier = Modifier
                .fillMaxWidth().padding(
                    start = dimensionResource(id = Dimens.global_padding),
                    top = dimensionResource(id = Dimens.global_padding_half),
                    end = dimensionResource(id = Dimens.global_padding),
                    bottom = dimensionResource(id = Dimens.global_padding),
                ),
            text = stringResource(id = Strings.create_template_description),
            style = localTypography.current.paragraphLarge,
        )
    }

    /**
     * Bold labelLarge text, placed in the RowScope that Button supplies as the receiver of its
     * content.
     */
    val CreateFirstTemplateButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = Strings.create_first_template_label),
            style = localTypography.current.labelLarge.copy(fontWeight = FontWeight.Bold),
        )
    }
}
