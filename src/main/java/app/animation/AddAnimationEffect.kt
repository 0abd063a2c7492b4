package app.animation

import M.i0_2
import Y.V_2
import Y.W_2

internal class AddAnimationEffect(
    val animation: i0_2<Any>,
    val otherAnimation: i0_2<Any>
) : (W_2) -> V_2 {
    /**
     * Each invocation calls e once and returns a new handle; p1 is unused.
     */
    override fun invoke(p1: W_2): V_2 {
        animation.e(otherAnimation)
        return RemovableHandle(animation, otherAnimation)
    }
}
