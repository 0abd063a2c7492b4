package motion

import android.animation.TimeAnimator
import animation.ValueAnimation
import animation.ValueAnimationListener
import kotlin.math.abs
import kotlin.math.min

/**
 * One spring animation of a float from [setFrom] to [setTo]. [prepare] starts it on the next
 * animation frame, so the config and listeners set right after it still apply. Each frame moves the
 * value by the spring's physics (unit mass, the config's tension and friction) and tells the
 * listeners; once the value rests at the target they are told of the end.
 */
class SpringBuilder internal constructor() {
    private var from = 0f
    private var to = 0f
    private var startVelocity = 0f
    private var config = SpringConfig(DEFAULT_TENSION, DEFAULT_FRICTION)
    private val listeners = ArrayList<ValueAnimationListener>()

    fun setFrom(from: Float): SpringBuilder = apply { this.from = from }

    fun setTo(to: Float): SpringBuilder = apply { this.to = to }

    /** In units per second. */
    fun setStartVelocity(velocity: Float): SpringBuilder = apply { startVelocity = velocity }

    fun setConfig(config: SpringConfig): SpringBuilder = apply { this.config = config }

    fun addEndListener(listener: ValueAnimationListener): SpringBuilder = apply { listeners.add(listener) }

    fun prepare(): ValueAnimation {
        val animation = ValueAnimation(from)
        var position = from.toDouble()
        var velocity = startVelocity.toDouble()
        val animator = TimeAnimator()
        animator.setTimeListener { timeAnimator, _, deltaTime ->
            // Integrate in small steps so that a long frame doesn't make the spring overshoot.
            var remaining = deltaTime / 1000.0
            while (remaining > 0) {
                val step = min(remaining, MAX_STEP_SECONDS)
                val force = -config.tension * (position - to) - config.friction * velocity
                velocity += force * step
                position += velocity * step
                remaining -= step
            }
            val atRest = abs(position - to) < REST_DISTANCE && abs(velocity) < REST_VELOCITY
            animation.value = if (atRest) to else position.toFloat()
            listeners.toList().forEach { it.onUpdate(animation) }
            if (atRest) {
                timeAnimator.end()
                listeners.toList().forEach { it.onEnd() }
            }
        }
        animator.start()
        return animation
    }

    private companion object {
        const val DEFAULT_TENSION = 40.0
        const val DEFAULT_FRICTION = 7.0
        const val MAX_STEP_SECONDS = 0.004
        const val REST_DISTANCE = 0.5
        const val REST_VELOCITY = 0.5
    }
}
