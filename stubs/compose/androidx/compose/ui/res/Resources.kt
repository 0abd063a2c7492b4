// Stand-in for Jetpack Compose resources (androidx.compose.ui.res): reads strings, plurals,
// dimensions, colours and drawables from the app's resources through LocalContext.
package androidx.compose.ui.res

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.painter.ResourcePainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp

@Composable
fun resources(): Resources = LocalContext.current.resources

@Composable
fun stringResource(id: Int): String = resources().getString(id)

@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String = resources().getString(id, *formatArgs)

@Composable
fun pluralStringResource(id: Int, count: Int): String = resources().getQuantityString(id, count)

@Composable
fun pluralStringResource(id: Int, count: Int, vararg formatArgs: Any): String =
    resources().getQuantityString(id, count, *formatArgs)

@Composable
fun dimensionResource(id: Int): Dp {
    val res = resources()
    return Dp(res.getDimension(id) / res.displayMetrics.density)
}

@Composable
fun colorResource(id: Int): Color = Color(LocalContext.current.getColor(id))

@Composable
fun painterResource(id: Int): Painter = ResourcePainter(id)

/** Vectors read from resources, by id. */
class ImageVectorCache {
    data class Key(val theme: Resources.Theme, val id: Int)
    class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)

    private val map = HashMap<Key, java.lang.ref.WeakReference<ImageVectorEntry>>()

    operator fun get(key: Key): ImageVectorEntry? = map[key]?.get()

    operator fun set(key: Key, imageVectorEntry: ImageVectorEntry) {
        map[key] = java.lang.ref.WeakReference(imageVectorEntry)
    }

    fun clear() = map.clear()
}
