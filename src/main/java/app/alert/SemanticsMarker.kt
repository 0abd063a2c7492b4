/*
 * Stateless singleton that implements the semantics-block function type with an empty body.
 */
package app.alert

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Adds no semantics properties.
object SemanticsMarker : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}
