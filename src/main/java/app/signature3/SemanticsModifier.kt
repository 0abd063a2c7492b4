package app.signature3

import I0.w_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Single shared semantics block; applying it only delegates to w_2.b.
 */
internal object SemanticsModifier : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsProperties: SemanticsPropertyReceiver) {
        w_2.b(semanticsProperties)
    }
}
