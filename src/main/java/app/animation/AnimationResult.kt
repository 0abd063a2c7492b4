package app.animation

import M.h_2
import M.n_2
import M.r_2

class AnimationResult<T, V : r_2>(
    private val endState: n_2<T, V>,
    /**
     * The reason why the animation ended.
     */
    private val endReason: h_2
) {
    /**
     * Provides a representation of this [AnimationResult] as a [String].
     */
    override fun toString(): String {
        // endState and endReason are only exposed through this string.
        return "AnimationResult(endReason=$endReason, endState=$endState)"
    }
}
