/*
 * Holds ready-made composable slots: one spot illustration, several option labels and several
 * avatar icons. Each option slot takes a Boolean it ignores and draws a string resource,
 * alternating between paragraphLarge and paragraphStandard text styles. Each avatar slot takes a
 * Dp and draws an icon sized square to it with no content description. No slot holds state, so
 * callers decide layout and order.
 */
package app.signin.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.banner.DynamicLineIllustration
import app.banner.IconRenderer
import app.banner.localTypography
import app.icons.MeIcons
import app.icons.OwnerIcons
import app.icons.SelfIcons
import app.resources.DigIllustrationIds
import com.dropbox.app.hellosign.R.string as StringIds

internal object ShareComposables {
    /**
     * Fills the column's width, and aspectRatio(1.3f) sets height to width divided by 1.3, so 390
     * dp wide gives 300 dp tall.
     */
    val signatureSpotIcon: @Composable ColumnScope.() -> Unit = {
        var modifier: Modifier = Modifier
        modifier = modifier.fillMaxWidth().aspectRatio(1.3f)
        DynamicLineIllustration.drawIllustration(
            drawableId = DigIllustrationIds.ic_dig_esignature_template_spot,
            modifier = modifier
        )
    }

    /**
     * The Boolean argument is ignored, so the label looks the same whatever state the caller
     * passes.
     */
    val onlyOthersOption: @Composable (Boolean) -> Unit = { _ ->
        val textStyle = localTypography.current.paragraphLarge
        Text(
            text = stringResource(StringIds.only_others_label),
            style = textStyle
        )
    }

    /**
     * Drawn in paragraphStandard, the smaller style next to the paragraphLarge used by
     * onlyOthersOption.
     */
    val sendForOthersOption: @Composable (Boolean) -> Unit = { _ ->
        val textStyle = localTypography.current.paragraphStandard
        Text(
            text = stringResource(StringIds.send_for_others_label),
            style = textStyle
        )
    }

    /**
     * size sets both width and height, so 40 dp gives a 40 by 40 dp icon; a null
     * contentDescription leaves it unannounced by accessibility services.
     */
    val meAvatarItem: @Composable (Dp) -> Unit = { size ->
        var modifier: Modifier = Modifier
        modifier = modifier.size(size)
        IconRenderer.drawImageVector(
            imageVector = MeIcons.icon(),
            contentDescription = null,
            modifier = modifier
        )
    }

    val meAndOthersOption: @Composable (Boolean) -> Unit = { _ ->
        val textStyle = localTypography.current.paragraphLarge
        Text(
            text = stringResource(StringIds.me_and_others_label),
            style = textStyle
        )
    }

    val sendForSelfSignAndOthersOption: @Composable (Boolean) -> Unit = { _ ->
        val textStyle = localTypography.current.paragraphStandard
        Text(
            text = stringResource(StringIds.send_for_self_sign_and_others_label),
            style = textStyle
        )
    }

    /**
     * Draws the same MeIcons icon at the same size as meAvatarItem, so the two slots look
     * identical.
     */
    val selfAvatarItem: @Composable (Dp) -> Unit = { size ->
        var modifier: Modifier = Modifier
        modifier = modifier.size(size)
        IconRenderer.drawImageVector(
            imageVector = MeIcons.icon(),
            contentDescription = null,
            modifier = modifier
        )
    }

    val onlyMeOption: @Composable (Boolean) -> Unit = { _ ->
        val textStyle = localTypography.current.paragraphLarge
        Text(
            text = stringResource(StringIds.only_me_label),
            style = textStyle
        )
    }

    val selfSignAndCopyOption: @Composable (Boolean) -> Unit = { _ ->
        val textStyle = localTypography.current.paragraphStandard
        Text(
            text = stringResource(StringIds.self_sign_and_copy_label),
            style = textStyle
        )
    }

    /**
     * Uses SelfIcons rather than the MeIcons image drawn by selfAvatarItem.
     */
    val selfOnlyAvatarItem: @Composable (Dp) -> Unit = { size ->
        var modifier: Modifier = Modifier
        modifier = modifier.size(size)
        IconRenderer.drawImageVector(
            imageVector = SelfIcons.icon(),
            contentDescription = null,
            modifier = modifier
        )
    }

    /**
     * Same square sizing as the other avatar slots, with OwnerIcons as the image.
     */
    val ownerAvatarItem: @Composable (Dp) -> Unit = { size ->
        var modifier: Modifier = Modifier
        modifier = modifier.size(size)
        IconRenderer.drawImageVector(
            imageVector = OwnerIcons.icon(),
            contentDescription = null,
            modifier = modifier
        )
    }
}
