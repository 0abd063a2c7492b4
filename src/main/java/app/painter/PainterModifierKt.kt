package app.painter

import C0.f_2
import androidx.compose.ui.platform.l0_2
import j0.a_2
import j0.h_2
import o0.b0_2
import painter.b_2

/**
 * Appends a [PainterModifier] that draws [painter] to this element.
 */
fun h_2.paint(
    painter: b_2,
    sizeToIntrinsics: Boolean = true,
    alignment: a_2 = a_2.a_3.d(),
    contentScale: f_2 = f_2.a_2.c(),
    alpha: Float = 1.0f,
    colorFilter: b0_2? = null,
): h_2 = this.G(
    PainterModifier(
        painter = painter,
        sizeToIntrinsics = sizeToIntrinsics,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        inspectorInfo = l0_2.a()
    )
)
