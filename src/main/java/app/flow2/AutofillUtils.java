/*
 * Marks a single view as important for autofill so the framework includes it.
 */
package app.flow2;

import android.view.View;

public final class AutofillUtils {
    public static void enableAutofill(View view) {
        // Needs API 26 or later.
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }
}
