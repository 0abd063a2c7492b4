package app.animation

import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector

class AnimationResult<T, V : AnimationVector>(
    private val endState: AnimationState<T, V>,
    /**
     * The reason why the animation ended.
     */
    private val endReason: AnimationEndReason
) {
    /**
     * Provides a representation of this [AnimationResult] as a [String].
     */
    override fun toString(): String {
        // endState and endReason are only exposed through this string.
        return "AnimationResult(endReason=$endReason, endState=$endState)"
    }
}
