/*
 * Builds the app's alert dialog from Material's AlertDialog. It wraps the Material dialog in a
 * Surface and styles it with the color and typography locals from app.banner. The title and body
 * use the standard text color. The confirm button is always shown, and the dismiss button is
 * optional. Both are flat buttons in the primary color with bold paragraph type. onDismissRequest
 * goes straight to the Material dialog, so back presses and outside taps call it, not the dismiss
 * button's handler.
 */
package app.alert

import androidx.compose.material.AlertDialog as MaterialAlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.banner.LocalColors
import app.banner.localTypography

/**
 * The caller's modifier reaches only the enclosing Surface; the Material dialog itself gets no
 * modifier.
 */
@Composable
fun AlertDialog(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    onDismissRequest: () -> Unit,
    confirmButtonText: String,
    onConfirmButtonClicked: () -> Unit,
    dismissButtonText: String? = null,
    onDismissButtonClicked: (() -> Unit)? = null
) {
    // The Surface keeps its default color; the dialog's own fill comes from backgroundColor
    // further down.
    Surface(
        modifier = modifier
    ) {
        // The import alias keeps Material's AlertDialog from clashing with this function's own
        // name.
        MaterialAlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                Button(
                    onClick = { onConfirmButtonClicked() },
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        disabledElevation = 0.dp,
                        hoveredElevation = 0.dp,
                        focusedElevation = 0.dp
                    ),
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = LocalColors.current.primary
                    )
                ) {
                    // copy keeps every other attribute of paragraphStandard and overrides only the
                    // weight; the dismiss label uses the same style.
                    Text(
                        text = confirmButtonText,
                        style = localTypography.current.paragraphStandard.copy(fontWeight = FontWeight.Bold)
                    )
                }
            },
            // The dismiss button is only shown when both its text and its handler are given
            dismissButton = if (dismissButtonText != null && onDismissButtonClicked != null) {
                {
                    // This repeats the confirm button's zero elevation in every state and its
                    // text-button colors, so both buttons read as flat text; a style change to one
                    // should be made to the other.
                    Button(
                        onClick = { onDismissButtonClicked() },
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = 0.dp,
                            pressedElevation = 0.dp,
                            disabledElevation = 0.dp,
                            hoveredElevation = 0.dp,
                            focusedElevation = 0.dp
                        ),
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = LocalColors.current.primary
                        )
                    ) {
                        // dismissButtonText and onDismissButtonClicked are smart-cast to non-null
                        // here because of the null check that guards this lambda.
                        Text(
                            text = dismissButtonText,
                            style = localTypography.current.paragraphStandard.copy(fontWeight = FontWeight.Bold)
                        )
                    }
                }
            } else {
                // With a null slot the Material dialog lays out the confirm button alone.
                null
            },
            title = {
                Text(
                    text = title,
                    color = LocalColors.current.standard.text,
                    style = localTypography.current.titleStandard.copy(fontWeight = FontWeight.Bold)
                )
            },
            text = {
                Text(
                    text = text,
                    color = LocalColors.current.standard.text,
                    style = localTypography.current.paragraphStandard
                )
            },
            backgroundColor = LocalColors.current.standard.background
        )
    }
}
