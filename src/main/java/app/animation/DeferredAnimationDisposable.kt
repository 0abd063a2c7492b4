/*
 * Disposal result that asks the deferred animation for b().c() and passes any non-null result to
 * the animation's q.
 */
package app.animation

import M.i0_2
import androidx.compose.runtime.DisposableEffectResult

class DeferredAnimationDisposable(
    val animation: i0_2<Any>,
    val deferredAnimation: i0_2<Any>.a_2<*, *>
) : DisposableEffectResult {
    override fun dispose() {
        deferredAnimation.b()?.c()?.let { animation.q(it) }
    }
}
