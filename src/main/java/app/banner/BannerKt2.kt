/*
 * Material Button wrappers themed from the LocalColors palette. BannerImpl passes every argument
 * unchanged to Button and only supplies defaults, while Banner fixes all styling and takes just
 * the click handler and row content. Both read LocalColors and LocalContentColor during
 * composition, so they follow whatever palette is provided above them.
 */
package app.banner

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.di4.ContentAlphas
import app.icons.BorderStrokes

/**
 * Parameter defaults are evaluated in the caller's composition. The background is the palette's
 * opacity1, and the content keeps the surrounding LocalContentColor. The disabled background is
 * the palette's disabled background with its alpha replaced by ContentAlphas.disabledAlpha().
 * Colors not named here, such as disabled content, fall back to the ButtonDefaults.buttonColors
 * defaults.
 */
@Composable
fun BannerImpl(
    onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = LocalColors.current.opacity1,
        contentColor = LocalContentColor.current,
        disabledBackgroundColor = LocalColors.current.disabled.background.copy(
            alpha = ContentAlphas.disabledAlpha(),
        )
    ),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = contentPadding,
        content = content
    )
}

// Button with a transparent background and a border in the primary color.
@Composable
inline fun Banner(
    noinline onClick: () -> Unit,
    noinline content: @Composable RowScope.() -> Unit,
) {
    // Because the function is inline, the remembered interaction source and the LocalColors read
    // happen in the caller's composition. enabled is fixed to true, so the disabled colors from
    // ButtonDefaults never show.
    Button(
        onClick = onClick,
        modifier = Modifier,
        enabled = true,
        interactionSource = remember { MutableInteractionSource() },
        elevation = null,
        shape = MaterialTheme.shapes.small,
        border = BorderStrokes.of(
            color = LocalColors.current.primary,
            widthDp = 1
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = LocalContentColor.current
        ),
        contentPadding = ButtonDefaults.ContentPadding,
        content = content
    )
}
