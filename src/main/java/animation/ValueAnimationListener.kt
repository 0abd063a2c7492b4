package animation

/**
 * Told of each new value of a [ValueAnimation] and, once, of its end.
 */
abstract class ValueAnimationListener {
    open fun onUpdate(animator: ValueAnimation) {}

    open fun onEnd() {}
}
