package app.banner

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** Draws the design system's illustrations from their image resources. */
object DynamicLineIllustration {
    @Composable
    fun drawIllustration(drawableId: Int, modifier: Modifier = Modifier) =
        Image(painter = painterResource(drawableId), contentDescription = null, modifier = modifier)
}
