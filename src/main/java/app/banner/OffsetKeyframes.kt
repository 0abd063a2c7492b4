/*
 * Supplies the keyframes for a 2250 ms looping Offset animation, whose values stay inside the unit
 * square; Spinner feeds it to keyframes() for the first dot. Each addKeyframe call turns a
 * fraction into milliseconds, so durationMillis must be set before them. Fractions must also
 * ascend. For example, 0.180 × 2250 = 405 ms.
 */
package app.banner

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.geometry.Offset

internal object OffsetKeyframes : (KeyframesSpec.KeyframesSpecConfig<Offset>) -> Unit {
    override fun invoke(keyframes: KeyframesSpec.KeyframesSpecConfig<Offset>) {
        keyframes.durationMillis = 2250

        // The first and last keyframes equal Spinner's initial and target value, so each loop
        // joins the next without a jump.
        addKeyframe(keyframes, 0.000f, Offset.Zero)
        addKeyframe(keyframes, 0.070f, Offset.Zero)   //Stay in one place

        addKeyframe(keyframes, 0.180f, Offset(0f, 1f))
        addKeyframe(keyframes, 0.310f, Offset(1f, 1f))
        addKeyframe(keyframes, 0.450f, Offset(1f, 0f))
        addKeyframe(keyframes, 0.550f, Offset(0f, 0f))

        addKeyframe(keyframes, 0.660f, Offset.Zero)   //Stay in one place
        addKeyframe(keyframes, 0.790f, Offset(1f, 0f))
        addKeyframe(keyframes, 0.870f, Offset(1f, 0f))  //Stay in one place
        addKeyframe(keyframes, 1.000f, Offset.Zero)
    }
}
