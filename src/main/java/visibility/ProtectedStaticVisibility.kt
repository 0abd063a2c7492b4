package visibility

import modifiers.Visibilities
import modifiers.Visibility

/**
 * Keeps the base compareTo; only display name and normalization change.
 */
object ProtectedStaticVisibility : Visibility("protected_static", true) {

    override val internalDisplayName: String
        get() = "protected/*protected static*/"

    override fun normalize(): Visibility = Visibilities.Protected
}
