/*
 * Applies a font variation settings string to a Paint and ignores the boolean result that Paint
 * returns.
 */
package app.text;

import android.graphics.Paint;

public final class FontVariations {
    public static void setFontVariation(Paint p, String fontVariationSettings) {
        p.setFontVariationSettings(fontVariationSettings);
    }
}
