/*
 * Sealed set of anchor positions: the origin, or placements tied to an InitializerBuilder.
 */
package app.pipeline

import app.viewmodel.InitializerBuilder

sealed class AnchorPosition() {
    class RelativeTo(relativeTo: InitializerBuilder): AnchorPosition()
    class RelativeAnchor(
        val relativeTo: InitializerBuilder
    ): AnchorPosition()
    object Origin: AnchorPosition()
}
