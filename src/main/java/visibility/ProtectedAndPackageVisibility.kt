package visibility

import modifiers.Visibilities
import modifiers.Visibility

object ProtectedAndPackageVisibility : Visibility("protected_and_package", true) {
    override fun compareTo(visibility: Visibility): Int? {
        if (this == visibility) return 0
        return when {
            // Internal and this visibility have no order, so null is returned instead of a rank.
            visibility === Visibilities.Internal -> null
            // Every other visibility ranks above this one.
            visibility === Visibilities.Private || visibility === Visibilities.PrivateToThis -> 1
            else -> -1
        }
    }

    override val internalDisplayName: String
        get() = "protected/*protected and package*/"

    override fun normalize(): Visibility = Visibilities.Protected
}
