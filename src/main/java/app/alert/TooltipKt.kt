/*
 * Public entry point for a tooltip row. It picks text colors and content alpha from the
 * dismissible flag and passes every other argument unchanged to TooltipBodyLambda.
 */
package app.alert

import app.di4.ContentAlphas
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.banner.LocalColors

@Composable
fun TooltipContent(
    modifier: Modifier = Modifier,
    title: @Composable (Boolean) -> Unit,
    onFocusChanged: (@Composable (Boolean) -> Unit)? = null,
    titleContent: (@Composable (Dp) -> Unit)? = null,
    actionContent: (@Composable (Dp) -> Unit)? = null,
    dismissible: Boolean = true,
    onDismiss: (() -> Unit)? = null,
) {
    // Dismissible rows use the standard text color and others the disabled one; this color tints
    // the title and both side slots.
    val contentColor = when {
        dismissible -> LocalColors.current.standard.text
        else -> LocalColors.current.disabled.text
    }
    // When not dismissible, both colors are the same disabled text color, so the second slot no
    // longer differs from the title.
    val containerColor = when {
        dismissible -> LocalColors.current.faint.text
        else -> LocalColors.current.disabled.text
    }
    Surface(
        color = Color.Unspecified,
        content = {
            val alpha = when {
                // Alpha follows the same flag: secondary when dismissible, disabled otherwise,
                // applied through LocalContentAlpha to everything below.
                dismissible -> ContentAlphas.secondaryAlpha()
                else -> ContentAlphas.disabledAlpha()
            }
            CompositionLocalProvider(LocalContentAlpha provides alpha) {
                TooltipBodyLambda(
                    modifier = modifier,
                    onDismiss = onDismiss,
                    dismissible = dismissible,
                    titleContent = titleContent,
                    actionContent = actionContent,
                    contentColor = contentColor,
                    containerColor = containerColor,
                    title = title,
                    onFocusChanged = onFocusChanged,
                )
            }
        },
    )
}
