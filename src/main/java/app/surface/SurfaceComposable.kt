package app.surface

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

/** A plain surface in the theme's surface colour holding [content]. */
@Composable
fun SurfaceComposable(content: @Composable () -> Unit) {
    Surface(content = content)
}
