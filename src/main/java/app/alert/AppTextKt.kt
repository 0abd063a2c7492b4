/*
 * Shows a short text label on a rounded colored background. The label defaults to the standard
 * text and background colors from LocalColors, and uses the labelStandard typography.
 */
package app.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.banner.LocalColors
import app.banner.localTypography

/**
 * The default colors are read from the composition at each call, so a caller inside a different
 * LocalColors provider gets that provider's colors.
 */
@Composable
fun AppText(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = LocalColors.current.standard.text,
    backgroundColor: Color = LocalColors.current.standard.background
) {
    // The Surface is transparent, so only the clipped Box behind the label shows color.
    Surface(
        modifier = modifier,
        color = Color.Transparent
    ) {
        // The Int argument to RoundedCornerShape is a percent of the size. Clip comes before
        // background so the fill takes the rounded shape; in the other order the corners would
        // paint square.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(12))
                .background(backgroundColor),
            contentAlignment = Alignment.Center
        ) {
            Text(
                modifier = Modifier.padding(horizontal = 8.dp),
                text = text,
                color = textColor,
                style = localTypography.current.labelStandard
            )
        }
    }
}
