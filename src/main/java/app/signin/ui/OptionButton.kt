/*
 * Draws a Material TextButton with a bold label, disabled when no action is given.
 */
package app.signin.ui

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.banner.localTypography

@Composable
internal fun OptionButton(
  text: String,
  onClick: (() -> Unit)?,
) {
  // NoOpAction only fills the required non-null onClick while enabled is false.
  TextButton(
    onClick = onClick ?: NoOpAction,
    enabled = onClick != null,
    content = {
      Text(
        text = text,
        style = localTypography.current.labelStandard.copy(fontWeight = FontWeight.Bold)
      )
    }
  )
}
