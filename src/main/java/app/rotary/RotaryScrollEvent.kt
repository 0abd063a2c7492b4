/*
 * Immutable value type carrying the vertical and horizontal pixel deltas and the uptime timestamp
 * of one rotary scroll, with value-based equality, hashing and a readable string form.
 */
package app.rotary

import androidx.compose.ui.input.focus.FocusAwareEvent

class RotaryScrollEvent(
    private val verticalScrollPixels: Float,
    private val horizontalScrollPixels: Float,
    private val uptimeMillis: Long
) : FocusAwareEvent {

    /**
     * Two events are equal only when all three fields match.
     */
    override fun equals(other: Any?): Boolean {
        return other is RotaryScrollEvent &&
                other.verticalScrollPixels == verticalScrollPixels &&
                other.horizontalScrollPixels == horizontalScrollPixels &&
                other.uptimeMillis == uptimeMillis
    }

    /**
     * Combines the same three fields that equals compares with multiplier 31; for field hashes a,
     * b and c the result is (a*31+b)*31+c.
     */
    override fun hashCode(): Int {
        var result = verticalScrollPixels.hashCode()
        result = 31 * result + horizontalScrollPixels.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        return result
    }

    /**
     * Fields are joined by commas without spaces, e.g.
     * RotaryScrollEvent(verticalScrollPixels=1.0,horizontalScrollPixels=0.0,uptimeMillis=5).
     */
    override fun toString(): String = "RotaryScrollEvent(" +
            "verticalScrollPixels=$verticalScrollPixels," +
            "horizontalScrollPixels=$horizontalScrollPixels," +
            "uptimeMillis=$uptimeMillis)"
}
