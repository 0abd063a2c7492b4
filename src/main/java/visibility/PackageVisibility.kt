/*
 * A reflection visibility named package that is not public API, is displayed as public with a
 * package marker, and normalizes to Protected.
 */
package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object PackageVisibility : Visibility("package", false) {
    /**
     * Ranks above Private and PrivateToThis (1), equal only to itself (0), and below every other
     * visibility, Internal included (-1).
     */
    override fun compareTo(visibility: Visibility): Int? {
        if (this === visibility) return 0
        if (visibility === Visibilities.Private.INSTANCE || visibility === Visibilities.PrivateToThis.INSTANCE) return 1
        return -1
    }

    override fun getInternalDisplayName(): String = "public/*package*/"

    override fun normalize(): Visibility = Visibilities.Protected.INSTANCE
}
