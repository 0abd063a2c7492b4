/*
 * Lays out one tooltip row: optional leading content, a column holding the title and an optional
 * second slot, and optional trailing content. The row is a single merged semantics node. It acts
 * as a button only when a dismiss callback exists and dismissible is true. Colors are chosen by
 * the caller and reach each slot through LocalContentColor, so the slots never pick their own
 * tint.
 */
package app.alert

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
internal fun TooltipBodyLambda(
    modifier: Modifier,
    onDismiss: (() -> Unit)?,
    dismissible: Boolean,
    titleContent: (@Composable (Dp) -> Unit)?,
    actionContent: (@Composable (Dp) -> Unit)?,
    contentColor: Color,
    containerColor: Color,
    title: @Composable (Boolean) -> Unit,
    onFocusChanged: (@Composable (Boolean) -> Unit)?,
) {
    // IntrinsicSize.Min limits the row to its tallest child, with 32dp as the floor, so
    // fillMaxHeight in the side boxes matches that height instead of filling the parent.
    val body =
        modifier
            .heightIn(min = 32.dp)
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {}
            .clickable(
                enabled = onDismiss != null && dismissible,
                role = Role.Button,
                onClick = onDismiss ?: {},
            )
    Row(body) {
        if (titleContent != null) {
            Box(
                Modifier
                    .fillMaxHeight()
                    .padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
            ) {
                CompositionLocalProvider(LocalContentColor provides contentColor) {
                    // Both side slots receive 24.dp as their argument.
                    titleContent.invoke(24.dp)
                }
            }
        }
        // The column has no weight, so it keeps its measured width, and the Spacer below takes
        // whatever space is left.
        Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            CompositionLocalProvider(LocalContentColor provides contentColor) {
                title(dismissible)
            }
            // The second slot is tinted with containerColor rather than contentColor, and gets the
            // same dismissible flag as the title.
            CompositionLocalProvider(LocalContentColor provides containerColor) {
                onFocusChanged?.invoke(dismissible)
            }
        }
        if (actionContent != null) {
            // Pushes the action content to the end of the row.
            Spacer(Modifier.weight(1f))
            Box(
                Modifier
                    .fillMaxHeight()
                    .padding(top = 8.dp, end = 16.dp, bottom = 8.dp),
            ) {
                CompositionLocalProvider(LocalContentColor provides contentColor) {
                    actionContent.invoke(24.dp)
                }
            }
        }
    }
}
