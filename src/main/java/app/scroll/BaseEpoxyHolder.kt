/*
 * Declares an empty abstract generic holder base with three contravariant type parameters.
 */
package app.scroll

import com.airbnb.epoxy.EpoxyModel

abstract class BaseEpoxyHolder<in T : EpoxyModel<*>, in U, in P>
