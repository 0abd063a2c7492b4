package ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue

/**
 * Icons tinted with a colour of the current theme.
 */
object ThemedIcons {
    /**
     * The drawable, mutated and tinted with the colour that the theme gives [colorAttr].
     */
    fun getTintedDrawable(context: Context, drawableRes: Int, colorAttr: Int): Drawable {
        val value = TypedValue()
        context.theme.resolveAttribute(colorAttr, value, true)
        val color = if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
        return context.getDrawable(drawableRes)!!.mutate().apply { setTint(color) }
    }
}
