/*
 * A reflection visibility counted as public API, displayed as protected, and normalized to
 * Protected.
 */
package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object ProtectedAndPackageVisibility : Visibility("protected_and_package", true) {
    /**
     * Returns null for Internal, meaning the two cannot be ordered; 1 over Private and
     * PrivateToThis; and -1 below everything else, Public and Protected included.
     */
    override fun compareTo(visibility: Visibility): Int? {
        if (this == visibility) return 0
        return when {
            visibility === Visibilities.Internal.INSTANCE -> null
            visibility === Visibilities.Private.INSTANCE || visibility === Visibilities.PrivateToThis.INSTANCE -> 1
            else -> -1
        }
    }

    override fun getInternalDisplayName(): String = "protected/*protected and package*/"

    override fun normalize(): Visibility = Visibilities.Protected.INSTANCE
}
