/*
 * Value wrapper around an int code that is compared and hashed by that code. toString names 1 as
 * Touch, 2 as Keyboard and any other code as Error.
 */
package inputsource

class InputSource private constructor(val value: Int) {

    companion object {
        @JvmStatic
        fun of(value: Int): InputSource {
            return InputSource(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is InputSource) {
            return false;
        }
        return value == other.value;
    }

    override fun hashCode(): Int {
        return Integer.hashCode(value)
    }

    override fun toString(): String {
        return when (value) {
            1 -> "Touch"
            2 -> "Keyboard"
            else -> "Error"
        }
    }
}
