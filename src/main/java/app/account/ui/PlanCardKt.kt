package app.account.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.alert.AppText
import app.banner.LocalColors
import app.banner.localTypography
import app.ids2.R

/**
 * The paid plan's card: its name with the "your plan" tag and the manage button. PlanScreenKt.kt
 * holds the same card with each plan's feature list; it stays out of the build because those lists
 * show feature lambdas that FeatureComposables (lowered Compose) does not hold.
 */
@Composable
internal fun PlanCard(modifier: Modifier = Modifier, planName: String, @StringRes buttonTextId: Int, onManageClick: () -> Unit) {
    val padding = dimensionResource(R.dimen.global_padding)
    Column(modifier = modifier.padding(horizontal = padding, vertical = padding)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(planName, style = localTypography.current.titleStandard)
            AppText(Modifier.padding(horizontal = dimensionResource(R.dimen.global_padding_half)), stringResource(R.string.your_plan_label),
                LocalColors.current.accent, LocalColors.current.attention.backgroundFaint)
        }
        Button(onClick = onManageClick, modifier = Modifier.fillMaxWidth().padding(vertical = padding)) {
            Text(stringResource(buttonTextId))
        }
    }
}
