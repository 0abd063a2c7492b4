package app.animation

import M.r_2
import M.t0_2
import M.w0_2

interface AnimationFactory<T> {
    /**
     * V is chosen per call, so one factory serves every vector type.
     */
    fun <V : r_2> create(target: t0_2<T, V>): w0_2<V>
}
