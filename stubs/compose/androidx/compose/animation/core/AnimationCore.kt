// Stand-in for Jetpack Compose animation core (androidx.compose.animation.core): keyframe specs and
// infinite transitions whose value follows the keyframes over wall-clock time when read.
package androidx.compose.animation.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset

/** Converts a value to and from a list of floats so it can be interpolated. */
class TwoWayConverter<T, V : AnimationVector>(val convertToVector: (T) -> FloatArray, val convertFromVector: (FloatArray) -> T)

val Offset.Companion.VectorConverter: TwoWayConverter<Offset, AnimationVector>
    get() = TwoWayConverter({ floatArrayOf(it.x, it.y) }, { Offset(it[0], it[1]) })

val Float.Companion.VectorConverter: TwoWayConverter<Float, AnimationVector>
    get() = TwoWayConverter({ floatArrayOf(it) }, { it[0] })

/** The floats an animation moves between, one per animated dimension. */
abstract class AnimationVector

/** Why an animation ended. */
enum class AnimationEndReason { BoundReached, Finished }

/** The state of an animation whose value is converted to vectors of type [V]. */
class AnimationState<T, V : AnimationVector>

/** An animation over [AnimationVector]s that gives the velocity at a play time in nanoseconds. */
interface VectorizedAnimationSpec<V : AnimationVector> {
    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V
}

interface AnimationSpec<T>
interface DurationBasedAnimationSpec<T> : AnimationSpec<T>

class KeyframesSpec<T>(val config: KeyframesSpecConfig<T>) : DurationBasedAnimationSpec<T> {
    class KeyframesSpecConfig<T> {
        var durationMillis: Int = 300
        var delayMillis: Int = 0
        internal val keyframes = java.util.TreeMap<Int, T>()

        infix fun T.at(timeStamp: Int): KeyframeEntity<T> {
            keyframes[timeStamp] = this
            return KeyframeEntity(this)
        }
    }

    class KeyframeEntity<T> internal constructor(val value: T)
}

fun <T> keyframes(init: KeyframesSpec.KeyframesSpecConfig<T>.() -> Unit): KeyframesSpec<T> =
    KeyframesSpec(KeyframesSpec.KeyframesSpecConfig<T>().apply(init))

enum class RepeatMode { Restart, Reverse }

class InfiniteRepeatableSpec<T>(val animation: DurationBasedAnimationSpec<T>, val repeatMode: RepeatMode) : AnimationSpec<T>

fun <T> infiniteRepeatable(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode = RepeatMode.Restart): InfiniteRepeatableSpec<T> =
    InfiniteRepeatableSpec(animation, repeatMode)

class InfiniteTransition internal constructor(internal val startMillis: Long)

@Composable
fun rememberInfiniteTransition(label: String = "InfiniteTransition"): InfiniteTransition =
    remember { InfiniteTransition(android.os.SystemClock.uptimeMillis()) }

/** A state whose value is the keyframe animation's value at the time it is read. */
@Composable
fun <T, V : AnimationVector> InfiniteTransition.animateValue(
    initialValue: T,
    targetValue: T,
    typeConverter: TwoWayConverter<T, V>,
    animationSpec: InfiniteRepeatableSpec<T>,
    label: String = "ValueAnimation"
): State<T> {
    val start = startMillis
    return object : State<T> {
        override val value: T
            get() {
                val spec = animationSpec.animation as? KeyframesSpec<T> ?: return initialValue
                val frames = spec.config.keyframes
                val duration = spec.config.durationMillis.coerceAtLeast(1)
                val t = ((android.os.SystemClock.uptimeMillis() - start) % duration).toInt()
                val before = frames.floorEntry(t) ?: return initialValue
                val after = frames.ceilingEntry(t) ?: return before.value
                if (after.key == before.key) return before.value
                val f = (t - before.key).toFloat() / (after.key - before.key)
                val a = typeConverter.convertToVector(before.value)
                val b = typeConverter.convertToVector(after.value)
                return typeConverter.convertFromVector(FloatArray(a.size) { a[it] + (b[it] - a[it]) * f })
            }
    }
}
