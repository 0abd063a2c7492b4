package animation

/**
 * A running animation of one float value; [value] is its current value.
 */
class ValueAnimation internal constructor(start: Float) {
    var value: Float = start
        internal set
}
