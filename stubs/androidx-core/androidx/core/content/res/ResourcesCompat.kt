// Stand-in for AndroidX Core: ResourcesCompat, resource look-ups with a theme (drawables, colors,
// fonts) over the platform's own calls.
package androidx.core.content.res

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable

object ResourcesCompat {
    @JvmStatic fun getDrawable(res: Resources, id: Int, theme: Resources.Theme?): Drawable? = res.getDrawable(id, theme)
    @JvmStatic fun getColor(res: Resources, id: Int, theme: Resources.Theme?): Int = res.getColor(id, theme)
    @JvmStatic fun getFont(context: Context, id: Int): Typeface? = if (context.isRestricted) null else context.resources.getFont(id)
}
