// Stand-in for Jetpack Compose painters (androidx.compose.ui.graphics.painter): a Painter knows how
// to become an Android drawable for the ImageView that shows it.
package androidx.compose.ui.graphics.painter

import androidx.compose.ui.graphics.ImageBitmap

abstract class Painter {
    abstract fun toDrawable(context: android.content.Context): android.graphics.drawable.Drawable?
}

class BitmapPainter(val image: ImageBitmap, val srcOffset: androidx.compose.ui.unit.IntOffset = androidx.compose.ui.unit.IntOffset.Zero, val srcSize: androidx.compose.ui.unit.IntSize = androidx.compose.ui.unit.IntSize(image.width, image.height)) : Painter() {
    override fun toDrawable(context: android.content.Context): android.graphics.drawable.Drawable =
        android.graphics.drawable.BitmapDrawable(context.resources, image.asAndroidBitmap)
}

/** A painter for a drawable resource. */
class ResourcePainter(val id: Int) : Painter() {
    override fun toDrawable(context: android.content.Context): android.graphics.drawable.Drawable? =
        try {
            context.getDrawable(id)
        } catch (e: Exception) {
            null
        }
}
