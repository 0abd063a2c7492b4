package app.flow2;

import android.view.View;

public final class AutofillUtils {
    public static void enableAutofill(View view) {
        // Needs API 26 or later; 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        view.setImportantForAutofill(1);
    }
}
