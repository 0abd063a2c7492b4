/*
 * Marks the semantics node it is applied to as a heading and is used as a semantics properties
 * lambda.
 */
package onboarding.education

import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object SemanticsConfigurator : (SemanticsPropertyReceiver) -> kotlin.Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.heading()
    }
}
