/*
 * Works as a disposable-effect lambda: invoking it calls e on the first animation with the second,
 * then returns a RemovableHandle holding the same pair.
 */
package app.animation

import M.i0_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class AddAnimationEffect(
    val animation: i0_2<Any>,
    val otherAnimation: i0_2<Any>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        animation.e(otherAnimation)
        return RemovableHandle(animation, otherAnimation)
    }
}
