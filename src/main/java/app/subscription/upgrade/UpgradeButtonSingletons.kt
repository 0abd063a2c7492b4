/*
 * Holds two composable content lambdas in static fields, so each exists once and the same instance
 * is passed on every recomposition. Both read string resources and theme locals from the
 * composition they are called in.
 */
package app.subscription.upgrade

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.banner.IconRenderer
import app.banner.LocalColors
import app.banner.localTypography

internal object UpgradeButtonSingletons {

    /**
     * The RowScope receiver is unused in the body; it only decides which slot type the lambda
     * fits.
     */
    @JvmField
    val confirmUpgradeLabelLambda: @Composable RowScope.() -> Unit = {
        // Intrinsic width keeps the divider as wide as the label
        Column(modifier = Modifier.width(IntrinsicSize.Max)) {
            // Copies the standard paragraph style and changes only its weight, so the theme's
            // other text settings carry over.
            Text(
                text = stringResource(R.string.confirm_upgrade_label),
                style = localTypography.current.paragraphStandard.copy(fontWeight = FontWeight.SemiBold),
            )
            // A 1 dp line in the theme's border color, 3 dp below the text, reads as an underline.
            Divider(
                modifier = Modifier.padding(top = 3.dp),
                color = LocalColors.current.standard.border,
                thickness = 1.dp,
            )
        }
    }

    /**
     * The content description comes from a string resource, so it follows the current locale.
     */
    @JvmField
    val closeIconLambda: @Composable () -> Unit = {
        IconRenderer.icon(
            painter = painterResource(R.drawable.ic_dig_close_line),
            contentDescription = stringResource(R.string.close_label),
        )
    }

}
