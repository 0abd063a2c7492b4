/*
 * Sets the text justification mode on a static layout builder, passing the int mode unchanged.
 */
package app.compat;

import android.text.StaticLayout;

public final class StaticLayoutBuilderHelper {
    public static void setJustificationMode(StaticLayout.Builder builder, int mode) {
        builder.setJustificationMode(mode);
    }
}
