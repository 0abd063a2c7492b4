package app.banner

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import androidx.compose.ui.platform.Y_2
import androidx.compose.ui.platform.q1_2

// Lays out the content in a row that takes the remaining width of the enclosing row.
internal class BannerContentLambda(
    private val scope: Q.p0_2,
    private val content: (Q.p0_2, Composer, Int) -> Unit,
    private val flags: Int
) : (Composer, Int) -> Unit {

    /**
     * The skip test looks at bits 0, 1 and 3. A value of 2 means the slot reads unchanged and no
     * restart bit is set.
     */
    override fun invoke(h: Composer, o1: Int) {
        if ((o1 and 0xb) == 2 && h.skipping) {
            h.skipToGroupEnd()
        } else {
            // The row modifier is derived from the enclosing scope, so this lambda only works
            // inside that row.
            val rowModifier = scope.a(Modifier, 1.0F, true)
            h.startReplaceableGroup(693286680)
            val measurePolicy = Q.n0_2.a(Q.d_2.d(), j0.a_2.a_3.j(), h)
            h.startReplaceableGroup(-1323940314)
            val density = h.consume(Y_2.e()) as a1.b_2
            val layoutDirection = h.consume(Y_2.k()) as a1.k_2
            val viewConfiguration = h.consume(Y_2.n()) as q1_2
            val nodeConstructor = E0.f_2.a_2.a()
            val materializer = C0.y.a(rowModifier)
            if (h.s() !is Y.d_2<*>) {
                // Fails: the layout node needs a matching applier.
                F5.c_2.n()
            }
            h.p()
            if (h.k()) {
                h.w(nodeConstructor)
            } else {
                h.y()
            }
            K5.f_2.a(
                0, materializer,
                W.b_2.a(h, h, measurePolicy, h, density, h, layoutDirection, h, viewConfiguration, h),
                h, 2058660585, -678309503
            )
            // The caller's content slot 0x70000 shifted right by 12 lands in 0x70. The value 6
            // fills the first slot for the row scope.
            content(Q.q0_2.a, h, (flags shr 12 and 0x70) or 6)
            h.endReplaceableGroup()
            h.endReplaceableGroup()
            h.F()
            h.endReplaceableGroup()
            h.endReplaceableGroup()
        }
    }
}
