/*
 * Holds the keyframes for the second spinner dot, using the same 2250 ms duration and the
 * unit-square values as OffsetKeyframes. It starts and ends at (1,1), which matches Spinner's
 * initial and target value. Setting the duration first matters because addKeyframe reads it. For
 * example, 0.520 × 2250 = 1170 ms.
 */
package app.banner

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.geometry.Offset

internal object ScaleKeyframes : (KeyframesSpec.KeyframesSpecConfig<Offset>) -> Unit {
    override fun invoke(keyframes: KeyframesSpec.KeyframesSpecConfig<Offset>) {
        keyframes.durationMillis = 2250
        addKeyframe(keyframes, 0.000f, Offset(1f, 1f))

        addKeyframe(keyframes, 0.090f, Offset(0f, 1f))
        addKeyframe(keyframes, 0.180f, Offset(0f, 1f))  //Stay in one place
        addKeyframe(keyframes, 0.310f, Offset(1f, 1f))
        addKeyframe(keyframes, 0.380f, Offset(1f, 1f))  //Stay in one place
        addKeyframe(keyframes, 0.520f, Offset(0f, 1f))

        addKeyframe(keyframes, 0.660f, Offset(0f, 0f))
        addKeyframe(keyframes, 0.790f, Offset(1f, 0f))
        addKeyframe(keyframes, 0.960f, Offset(1f, 1f))
        addKeyframe(keyframes, 1.000f, Offset(1f, 1f))
    }
}
