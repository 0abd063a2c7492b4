// Stand-in for AndroidX Core: DrawableCompat, drawable tinting over the platform's own calls.
package androidx.core.graphics.drawable

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

object DrawableCompat {
    @JvmStatic fun setTint(drawable: Drawable, tint: Int) = drawable.setTint(tint)
    @JvmStatic fun setTintList(drawable: Drawable, tint: ColorStateList?) = drawable.setTintList(tint)
    @JvmStatic fun wrap(drawable: Drawable): Drawable = drawable
}
