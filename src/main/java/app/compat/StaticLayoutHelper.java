/*
 * Sets whether a static layout builder uses line spacing from fallback fonts, passing the flag
 * through.
 */
package app.compat;

import android.text.StaticLayout;

public final class StaticLayoutHelper {

    public static void setLineSpacingFallbacks(StaticLayout.Builder builder, boolean use) {
        builder.setUseLineSpacingFromFallbacks(use);
    }
}
