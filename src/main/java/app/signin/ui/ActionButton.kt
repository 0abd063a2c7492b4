/*
 * Draws a full-width-agnostic, square-cornered Material Button with a bold label, disabled when no
 * click action is given.
 */
package app.signin.ui

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.banner.localTypography

@Composable
internal fun ActionButton(
  text: String,
  onClick: (() -> Unit)?,
) {
  // A null onClick disables the button, and DefaultOnClick only fills the non-null parameter that
  // Button requires.
  Button(
    onClick = onClick ?: DefaultOnClick,
    enabled = onClick != null,
    shape = RoundedCornerShape(CornerSize(0)),
    content = {
      Text(
        text = text,
        style = localTypography.current.labelStandard.copy(fontWeight = FontWeight.Bold),
      )
    },
  )
}
