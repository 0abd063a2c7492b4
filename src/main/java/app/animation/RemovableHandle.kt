package app.animation

import M.i0_2
import Y.V_2

/**
 * Handle returned by AddAnimationEffect; dispose passes target to owner.r.
 */
class RemovableHandle(
    val owner: i0_2<*>,
    val target: i0_2<*>
) : V_2 {
    override fun dispose() {
        owner.r(target)
    }
}
