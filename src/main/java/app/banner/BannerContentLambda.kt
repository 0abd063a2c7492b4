/*
 * Provides a callable object that lays out banner content inside an enclosing row. When invoked,
 * it skips if its flags say nothing changed. Otherwise it builds a Row layout node with a weighted
 * modifier and runs the content lambda inside that row. The flags given to the constructor decide
 * how the content's change slot is passed on.
 */
package app.banner

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.scan.util.ComposeSetup
import app.scan.util.MessageBuilder

// Lays out the content in a row that takes the remaining width of the enclosing row.
internal class BannerContentLambda(
    private val scope: RowScope,
    private val content: (RowScope, Composer, Int) -> Unit,
    private val flags: Int
) : (Composer, Int) -> Unit {

    /**
     * Skips only when the caller marked the call as unchanged (o1 and 0xb == 2) and the composer
     * allows skipping.
     */
    override fun invoke(h: Composer, o1: Int) {
        if ((o1 and 0xb) == 2 && h.skipping) {
            h.skipToGroupEnd()
        } else {
            // Weight 1 with fill = true makes this row take exactly its share of the width, not
            // just as much as its content needs.
            val rowModifier = with(scope) { Modifier.weight(1.0F, true) }
            h.startReplaceableGroup(693286680)
            // Children are placed from the start edge and aligned to the top.
            val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, h)
            h.startReplaceableGroup(-1323940314)
            val density = h.consume(LocalDensity)
            val layoutDirection = h.consume(LocalLayoutDirection)
            val viewConfiguration = h.consume(LocalViewConfiguration)
            val nodeConstructor = ComposeUiNode.Constructor
            val materializer = materializerOf(rowModifier)
            if (h.applier !is Applier<*>) {
                // Fails: the layout node needs a matching applier.
                invalidApplier()
            }
            // Creates the node on first composition and reuses it on later runs.
            h.startReusableNode()
            if (h.inserting) {
                h.createNode(nodeConstructor)
            } else {
                h.useNode()
            }
            MessageBuilder.renderAndApply(
                0, materializer,
                ComposeSetup.setUpCompose(h, h, measurePolicy, h, density, h, layoutDirection, h, viewConfiguration, h),
                h, 2058660585, -678309503
            )
            // Moves the content slot from bits 16–18 of flags down to bits 4–6. The value 6 marks
            // the scope slot so it is not compared. The inner row's own scope is passed in, not
            // the outer one.
            content(RowScopeInstance, h, (flags shr 12 and 0x70) or 6)
            h.endReplaceableGroup()
            h.endReplaceableGroup()
            // endNode closes startReusableNode. The closes around it balance the groups opened
            // above.
            h.endNode()
            h.endReplaceableGroup()
            h.endReplaceableGroup()
        }
    }
}
