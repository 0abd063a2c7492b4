/*
 * Shows the upgrade-plan screen by passing UpgradeLambdas' illustration and info to InfoScreen.
 * The button slot is built here as a full-width upgrade Button followed by a centered,
 * faint-colored note. The click goes straight to the caller's onUpgradePlanFlow, so this
 * composable holds no state of its own.
 */
package app.templates

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.alert.InfoScreen
import app.banner.LocalColors as localColors
import app.banner.localTypography
import com.dropbox.app.hellosign.R.dimen as Dimens
import com.dropbox.app.hellosign.R.string as Strings

@Composable
fun UpgradePlanFlow(
    modifier: Modifier = Modifier,
    onUpgradePlanFlow: () -> Unit,
) {
    // The Button has no bottom padding, and the note below it adds only half of global_padding on
    // top, so the gap between them is half of global_padding while the button keeps a full
    // global_padding above it. The note then closes the slot with a full global_padding at the
    // bottom.
    InfoScreen(
        modifier = modifier,
        illustration = UpgradeLambdas.EsignatureSpot,
        info = UpgradeLambdas.SaveTimeInfo,
        button = {
            Button(
                modifier = Modifier
                    .fillMaxWidth().padding(
                        start = dimensionResource(id = Dimens.global_padding),
                        top = dimensionResource(id = Dimens.global_padding),
                        end = dimensionResource(id = Dimens.global_padding),
                    ),
                onClick = onUpgradePlanFlow,
                contentPadding = PaddingValues(
                    horizontal = dimensionResource(id = Dimens.global_padding),
                    vertical = dimensionResource(id = Dimens.global_padding),
                ),
                content = UpgradeLambdas.UpgradeButtonLabel,
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth().padding(
                        start = dimensionResource(id = Dimens.global_padding),
                        top = dimensionResource(id = Dimens.global_padding_half),
                        end = dimensionResource(id = Dimens.global_padding),
                        bottom = dimensionResource(id = Dimens.global_padding),
                    ),
                text = stringResource(id = Strings.upgrade_plan_for_templates_description),
                color = localColors.current.faint.text,
                textAlign = TextAlign.Center,
                style = localTypography.current.paragraphLarge,
            )
        },
    )
}
