/*
 * Renders notice banners: a tinted, padded row of content with an optional icon, trailing action
 * and close button. Banner and TitledBanner each build their slots and an optional close button,
 * then hand both to BannerImpl, which owns the colors, padding and layout. The close button is
 * built as a BoxScope lambda so that each caller picks its own corner, while BannerImpl decides
 * where it sits in the layering. TitledBanner uses the large spacing and stacks the title, text
 * and actions in a column beside a bigger icon.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Single-line banner: an optional 24dp icon, then the content with the paragraph text style, then
 * the action, all spaced by the small default spacing.
 */
@Composable
fun Banner(
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    action: (@Composable () -> Unit)? = null,
    colors: app.banner.BannerColors = app.banner.BannerDefaults.primaryColors(),
    content: @Composable RowScope.() -> Unit,
) {
    // Built only when onClose is non-null, so a null onClose means no button and no reserved end
    // padding in BannerImpl.
    val closeIcon: (@Composable BoxScope.() -> Unit)? =
        if (onClose != null) {
            {
                IconButton(
                    onClick = onClose,
                    modifier = Modifier.align(Alignment.CenterEnd),
                ) {
                    app.banner.ComponentSamples.closeIconSample()
                }
            }
        } else {
            null
        }
    BannerImpl(modifier, colors, closeIcon = closeIcon) {
        if (icon != null) {
            // The fixed 24dp box keeps the content's start position the same whatever size the
            // icon draws at.
            Box(
                modifier = Modifier.size(24.dp).align(Alignment.CenterVertically),
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = false,
            ) {
                icon()
            }
        }
        // The style applies only to content; action is composed outside it and keeps the
        // surrounding text style.
        CompositionLocalProvider(
            LocalTextStyle provides localTypography.current.paragraphStandard,
        ) {
            content()
        }
        action?.invoke()
    }
}

/**
 * Multi-line banner: title over text over a row holding action and footer, with an optional 64dp
 * icon at the top start.
 */
@Composable
fun TitledBanner(
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    action: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
    colors: app.banner.BannerColors = app.banner.BannerDefaults.primaryColors(),
) {
    val closeIcon: (@Composable BoxScope.() -> Unit)? =
        if (onClose != null) {
            {
                IconButton(
                    onClick = onClose,
                    modifier = Modifier.align(Alignment.TopEnd),
                ) {
                    app.banner.ComponentSamples.closeIconSample()
                }
            }
        } else {
            null
        }
    // Passing spacingLarge as spacing also enlarges the padding, because contentPadding defaults
    // to PaddingValues(spacing).
    BannerImpl(modifier, colors, app.banner.BannerDefaults.spacingLarge, closeIcon = closeIcon) {
        if (icon != null) {
            Box(
                modifier = Modifier.size(64.dp).align(Alignment.Top),
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = false,
            ) {
                icon()
            }
        }
        // The weight with fill = true gives the column all the width left after the icon, so long
        // text wraps instead of pushing past the close button.
        Column(
            modifier = Modifier.weight(1f, true),
            verticalArrangement = Arrangement.spacedBy(
                app.banner.BannerDefaults.spacingLarge,
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            CompositionLocalProvider(
                LocalTextStyle provides localTypography.current.titleSmall,
            ) {
                title()
            }
            CompositionLocalProvider(
                LocalTextStyle provides localTypography.current.paragraphStandard,
            ) {
                text()
            }
            // Action comes before footer on the same line, both top-aligned.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(
                    app.banner.BannerDefaults.spacingLarge,
                ),
                verticalAlignment = Alignment.Top,
            ) {
                action?.invoke()
                footer?.invoke()
            }
        }
    }
}

/**
 * Shared frame: sets the content color, paints the background, lays out the row and overlays the
 * optional close button.
 */
@Composable
private fun BannerImpl(
    modifier: Modifier = Modifier,
    colors: BannerColors = BannerDefaults.primaryColors(),
    spacing: Dp = BannerDefaults.spacingSmall,
    contentPadding: PaddingValues = PaddingValues(spacing),
    closeIcon: (@Composable BoxScope.() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // Text and icons inside pick up colors.contentColor through LocalContentColor unless they set
    // their own color.
    CompositionLocalProvider(
        LocalContentColor provides colors.contentColor,
    ) {
        Box(
            modifier = modifier
                .background(colors.backgroundColor)
                .semantics(mergeDescendants = true) {}
                .pointerInput(Unit) {},
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false,
        ) {
            val padded = Modifier.padding(contentPadding)
            Row(
                // Leaves room at the end for the close button when there is one.
                modifier = (
                    if (closeIcon != null) {
                        // The reserved width is the button's 24dp plus one gap; with spacing 8.dp
                        // and the default padding, the end inset is 8 + 24 + 8 = 40.dp.
                        padded.padding(end = 24.dp + spacing)
                    } else {
                        padded
                    }
                ).fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                content()
            }
            // Composed after the row, so in the Box it draws on top of the content and positions
            // itself through its own align modifier.
            if (closeIcon != null) {
                closeIcon(this)
            }
        }
    }
}
