/*
 * Builds a BoringLayout from a full set of layout settings through one static call, which other
 * classes in this package can reach because the class is package-private.
 */
package app.compat;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

final class BoringLayoutFactory {

    /**
     * Factory method to create a BoringLayout instance with all parameters.
     */
    public static BoringLayout createBoringLayout(CharSequence text,
                                           TextPaint paint,
                                           int outerWidth,
                                           Layout.Alignment alignment,
                                           float spacingMult,
                                           float spacingAdd,
                                           BoringLayout.Metrics metrics,
                                           boolean includePad,
                                           boolean fallbackLineSpacing,
                                           TextUtils.TruncateAt ellipsize,
                                           int ellipsizedWidth) {
        // The constructor takes fallbackLineSpacing last, after ellipsize and ellipsizedWidth,
        // while this method takes it before them. Callers follow this method's order, and the
        // reordering happens here, so keep each argument in its constructor slot when editing.
        return new BoringLayout(
                text,
                paint,
                outerWidth,
                alignment,
                spacingMult,
                spacingAdd,
                metrics,
                includePad,
                ellipsize,
                ellipsizedWidth,
                fallbackLineSpacing
        );
    }
}
