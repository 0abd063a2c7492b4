/*
 * Declares one factory method that turns a two-way converter for T into a vectorized animation
 * spec over its vector type.
 */
package app.animation

import androidx.compose.animation.core.AnimationVector as r_2
import androidx.compose.animation.core.TwoWayConverter as t0_2
import androidx.compose.animation.core.VectorizedAnimationSpec as w0_2

interface AnimationFactory<T> {
    fun <V : r_2> create(target: t0_2<T, V>): w0_2<V>
}
