/*
 * Returned by AddAnimationEffect; disposing it calls the owner's r with the target.
 */
package app.animation

import M.i0_2
import androidx.compose.runtime.DisposableEffectResult

class RemovableHandle(
    val owner: i0_2<*>,
    val target: i0_2<*>
) : DisposableEffectResult {
    override fun dispose() {
        owner.r(target)
    }
}
