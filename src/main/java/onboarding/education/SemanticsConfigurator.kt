package onboarding.education

import I0.w_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics block for the title Text, passed as a function object.
 */
internal object SemanticsConfigurator : (SemanticsPropertyReceiver) -> kotlin.Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        w_2.b(semantics)
    }
}
