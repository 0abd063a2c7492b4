package app.account.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import I0.w_2

/**
 * A stateless singleton, so every semantics block using it shares one instance.
 */
object SemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        w_2.b(semantics)
    }
}
