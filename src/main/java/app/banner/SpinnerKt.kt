/*
 * Draws an indeterminate spinner: a ring track and two dots moving along it. Each dot follows one
 * keyframe set inside a shared infinite transition. drawDot maps a unit-square position onto the
 * track's rectangle and stretches the dot into an oval near the middle of each axis.
 */
package app.banner

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

@Composable
fun Spinner(
    modifier: Modifier = Modifier, size: SpinnerSize = SpinnerSize.Standard,
    color: Color = LocalColors.current.accent, trackColor: Color = LocalColors.current.opacity2
) {
    // Dots and the track stroke are a quarter of the diameter: Standard at 36 dp and density 2
    // gives 72 px, so the dots are 18 px.
    val dotSize = 0.25f * with(LocalDensity.current) { size.value.toPx() }

    val transition: InfiniteTransition = rememberInfiniteTransition()

    // The start and end values only have to match the first and last keyframes; the keyframes set
    // the real path.
    val position1 = transition.animateValue(
        Offset.Zero, Offset.Zero, Offset.VectorConverter, infiniteRepeatable(keyframes(OffsetKeyframes))
    )
    val position2 = transition.animateValue(
        Offset(1f, 1f), Offset(1f, 1f), Offset.VectorConverter, infiniteRepeatable(keyframes(ScaleKeyframes))
    )

    // progressSemantics without a value exposes the canvas as indeterminate progress to
    // accessibility services.
    Canvas(modifier.progressSemantics().size(size.value)) {
        //Draw track
        drawOval(
            color = trackColor,
            topLeft = Offset(dotSize * 0.5f, dotSize * 0.5f),
            size = Size(this.size.width - dotSize, this.size.height - dotSize),
            style = Stroke(width = dotSize)
        )

        //Draw spinner
        drawDot(position1.value, color, dotSize)
        drawDot(position2.value, color, dotSize)
    }
}

// Places a keyframe at the given fraction of the animation's duration
fun addKeyframe(keyframes: KeyframesSpec.KeyframesSpecConfig<Offset>, fraction: Float, value: Offset) {
    // This rounds to whole milliseconds, such as 0.180 × 2250 = 405. It reads durationMillis, so
    // the duration must be set before any keyframe is added.
    with(keyframes) { value at (durationMillis * fraction).roundToInt() }
}

/**
 * The dot is centred at the given unit position within the track rectangle, which is inset by half
 * a dot so the stroke stays on the canvas.
 */
fun DrawScope.drawDot(position: Offset, color: Color, dotSize: Float) {
    //Calculate the track's rectangle
    val rect = Rect(
        offset = Offset(dotSize * 0.5f, dotSize * 0.5f),
        size = Size(size.width - dotSize, size.height - dotSize)
    )

    //Calculate the position of the dot
    val x = position.x * rect.width
    val y = position.y * rect.height

    //Calculate how oblong the dot should be
    val differenceX = min(1f, max(0f, 1f - abs(position.x - 0.5f) * 2f))
    // Each difference is 1 at 0.5 and falls to 0 at 0 or 1. For example, x = 0.25 gives 1 − 0.5 =
    // 0.5, and values are clamped to [0, 1].
    val differenceY = min(1f, max(0f, 1f - abs(position.y - 0.5f) * 2f))

    //Draw the dot
    val width = rect.width * differenceX + dotSize
    // At the middle of an axis the oval spans the whole track plus one dot. At the edges it
    // shrinks to dotSize, a round dot.
    val height = rect.height * differenceY + dotSize

    drawOval(
        color = color,
        topLeft = Offset(
            rect.left + x - 0.5f * width,
            rect.top + y - 0.5f * height
        ),
        size = Size(width, height)
    )
}
