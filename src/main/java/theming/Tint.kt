package theming

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes

/**
 * The drawable tinted with the colour that the theme gives the attribute.
 */
fun Context.tint(@DrawableRes drawableRes: Int, @AttrRes colorAttr: Int): Drawable {
    val value = TypedValue()
    theme.resolveAttribute(colorAttr, value, true)
    return getDrawable(drawableRes)!!.mutate().apply { setTint(value.data) }
}
