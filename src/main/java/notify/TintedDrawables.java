package notify;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Gives drawables tinted with a colour resource, leaving the shared drawable state untouched. */
public final class TintedDrawables {
    private TintedDrawables() {
    }

    public static Drawable getTintedDrawable(Context context, int drawableRes, int colorRes) {
        Drawable drawable = context.getDrawable(drawableRes).mutate();
        drawable.setTintList(context.getColorStateList(colorRes));
        return drawable;
    }
}
