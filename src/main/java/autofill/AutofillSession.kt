/*
 * Ties a view to an optional AutofillRegistry, resolving the system AutofillManager and enabling
 * autofill for the view at construction.
 */
package autofill

import android.view.View
import android.view.autofill.AutofillManager
import app.flow2.AutofillUtils

class AutofillSession(
    val view: View,
    val registry: AutofillRegistry?
) {

    /**
     * Runs before the init block, so construction throws IllegalStateException before autofill is
     * enabled.
     */
    val autofillManager: AutofillManager = view.context.getSystemService(AutofillManager::class.java) ?: throw IllegalStateException("Autofill service could not be located.")

    init {
        AutofillUtils.enableAutofill(view)
    }

}
