package visibility

import modifiers.Visibilities
import modifiers.Visibility

object PackageVisibility : Visibility("package", false) {
    /**
     * Ranks above private and private-to-this, and below every other visibility, internal
     * included.
     */
    override fun compareTo(visibility: Visibility): Int? {
        if (this === visibility) return 0
        if (visibility === Visibilities.Private || visibility === Visibilities.PrivateToThis) return 1
        return -1
    }

    override val internalDisplayName: String
        get() = "public/*package*/"

    override fun normalize(): Visibility = Visibilities.Protected
}
