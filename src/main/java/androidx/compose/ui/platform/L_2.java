package androidx.compose.ui.platform;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * The app's theme-overlay helper, under the name its callers use: a view built with the returned
 * context reads its attributes from the given styles laid over the caller's theme, later styles
 * winning.
 */
public final class L_2 {
    private L_2() {
    }

    public static Context d(Context context, int... styles) {
        if (styles.length == 0) {
            return context;
        }
        // The wrapper's theme starts as a copy of the caller's with the first style applied.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, styles[0]);
        for (int i = 1; i < styles.length; i++) {
            wrapper.getTheme().applyStyle(styles[i], true);
        }
        return wrapper;
    }
}
