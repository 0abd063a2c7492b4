/*
 * Static helper that stops the system from force-darkening the given view.
 */
package app.notify;

import android.view.View;

public final class ViewForceDark {
    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }
}
