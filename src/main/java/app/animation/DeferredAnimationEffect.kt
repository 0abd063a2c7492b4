package app.animation

import M.i0_2
import Y.V_2
import Y.W_2

internal class DeferredAnimationEffect(
    val animation: i0_2<Any>,
    val deferredAnimation: i0_2<Any>.a_2<Any, *>
) : (W_2) -> V_2 {
    /**
     * Invoking does nothing yet; all work happens when the result is disposed.
     */
    override fun invoke(p1: W_2) =
        DeferredAnimationDisposable(animation, deferredAnimation)
}
