/*
 * Disposable-effect lambda whose invoke only wraps both animations in a
 * DeferredAnimationDisposable, so every call it makes on them happens later, at disposal.
 */
package app.animation

import M.i0_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class DeferredAnimationEffect(
    val animation: i0_2<Any>,
    val deferredAnimation: i0_2<Any>.a_2<Any, *>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope) =
        DeferredAnimationDisposable(animation, deferredAnimation)
}
