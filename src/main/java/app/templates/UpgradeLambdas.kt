/*
 * Supplies the slot contents for the upgrade-plan screen: the same spot illustration and centered
 * headline used for template creation, two checkmark tooltip rows naming template benefits, and a
 * bold upgrade label. UpgradePlanFlow hands the public lambdas to InfoScreen and Button, while the
 * private ones are only fed into BasicTooltip from inside SaveTimeInfo. BasicTooltip's text slot
 * takes a Boolean and its icon slot takes a DpSize, which is why the private lambdas carry those
 * parameter types.
 */
package app.templates

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import app.alert.BasicTooltip
import app.banner.DynamicLineIllustration
import app.banner.IconRenderer
import app.banner.localTypography
import app.icons.checkmarkIcon
import com.dropbox.app.hellosign.R.dimen as Dimens
import app.resources4.DrawableIds
import com.dropbox.app.hellosign.R.string as Strings

object UpgradeLambdas {

    /**
     * Uses the same drawable and the same 1.3 aspect ratio as CreateEsignatureSpot, so a 390 dp
     * wide column gives a 300 dp tall image.
     */
    val EsignatureSpot: @Composable ColumnScope.() -> Unit = {
        DynamicLineIllustration.drawIllustration(
            drawableId = DrawableIds.ic_dig_esignature_template_spot,
            modifier = Modifier.fillMaxWidth().aspectRatio(1.3f),
        )
    }


    /**
     * Lays out the hidden headline first, then two tooltip rows, each with half of global_padding
     * beneath it to separate the rows.
     */
    val SaveTimeInfo: @Composable ColumnScope.() -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    start = dimensionResource(id = Dimens.global_padding),
                    end = dimensionResource(id = Dimens.global_padding),
                    bottom = dimensionResource(id = Dimens.global_padding),
                )
                .semantics(mergeDescendants = false) {
                    // Screen readers skip this headline and go straight to the tooltip rows.
                    hideFromAccessibility()
                },
            text = stringResource(id = Strings.save_time_on_documents_description),
            textAlign = TextAlign.Center,
            style = localTypography.current.titleStandard,
        )

        BasicTooltip(
            modifier = Modifier
                .padding(bottom = dimensionResource(id = Dimens.global_padding_half)),
            text = AddSigners,
            icon = ColoredIcon,
        )

        BasicTooltip(
            modifier = Modifier
                .padding(bottom = dimensionResource(id = Dimens.global_padding_half)),
            text = TemplateUseCases,
            icon = ColoredIconRow,
        )
    }

    private val AddSigners: @Composable (shouldExpandLabel: Boolean) -> Unit = {
        Text(
            text = stringResource(id = Strings.add_signers_to_template_description),
            style = localTypography.current.paragraphLarge,
        )
    }

    /**
     * Draws checkmarkIcon at exactly the DpSize the tooltip passes in. With contentDescription set
     * to null, accessibility services announce no text for the icon itself.
     */
    private val ColoredIcon: @Composable (size: DpSize) -> Unit = { size ->
        IconRenderer.drawImageVector(
            imageVector = checkmarkIcon,
            contentDescription = null,
            modifier = Modifier.size(size),
        )
    }

    private val TemplateUseCases: @Composable (shouldExpandLabel: Boolean) -> Unit = {
        Text(
            text = stringResource(id = Strings.template_use_cases_description),
            style = localTypography.current.paragraphLarge,
        )
    }

    /**
     * Draws the same icon as ColoredIcon and serves as the icon of the TemplateUseCases row.
     */
    private val ColoredIconRow: @Composable (size: DpSize) -> Unit = { size ->
        IconRenderer.drawImageVector(
            imageVector = checkmarkIcon,
            contentDescription = null,
            modifier = Modifier.size(size),
        )
    }



    val UpgradeButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = Strings.upgrade_label),
            style = localTypography.current.labelLarge.copy(fontWeight = FontWeight.Bold),
        )
    }
}
