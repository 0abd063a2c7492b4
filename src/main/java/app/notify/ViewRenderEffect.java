/*
 * Static helper that removes any render effect set on a view.
 */
package app.notify;

import android.view.View;

public final class ViewRenderEffect {
    public static void clearRenderEffect(View view) {
        view.setRenderEffect(null);
    }
}
