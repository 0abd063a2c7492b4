/*
 * Adds a graphics layer that draws a shadow in the default shadow color for both the ambient and
 * spot shadows.
 */
package app.painter

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp

fun Modifier.shadow(elevation: Float, shape: Shape): Modifier {
    val ambientShadowColor = DefaultShadowColor
    val spotShadowColor = DefaultShadowColor

    // With zero or negative elevation, no layer is added and the modifier is returned unchanged.
    return if (elevation > 0f)
        this.then(
            Modifier.graphicsLayer {
                // The elevation is taken as dp and converted to pixels inside the layer scope,
                // where density is known.
                shadowElevation = Dp(elevation).toPx()
                this.shape = shape
                clip = false
                this.ambientShadowColor = ambientShadowColor
                this.spotShadowColor = spotShadowColor
            })
    else
        this
}
