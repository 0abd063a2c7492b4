/*
 * Applies an int focusable setting to a view; the value comes before the view.
 */
package app.compat;

import android.view.View;

public final class ViewFocusHelper {

    public static void applyFocusable(int focusable, View view) {
        view.setFocusable(focusable);
    }
}
