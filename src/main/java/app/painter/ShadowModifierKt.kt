package app.painter

import androidx.compose.ui.platform.l0_2
import j0.h_2
import o0.d0_2
import o0.f0_2
import o0.t0_2

fun h_2.shadow(elevation: Float, shape: t0_2): h_2 {
    val ambientShadowColor = f0_2.a()
    val spotShadowColor = f0_2.a()

    // Zero or negative elevation adds no graphics layer and returns this element unchanged.
    return if (elevation > 0f)
        l0_2.b(
            this,
            d0_2.a(h_2.s) {
                J(o0(elevation))
                a0(shape)
                z0(false)
                r0(ambientShadowColor)
                E0(spotShadowColor)
            })
    else
        this
}
