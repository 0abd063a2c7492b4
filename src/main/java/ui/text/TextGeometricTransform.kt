package ui.text

/**
 * Configuration to be applied as a geometric transformation on the text when rendering:
 * a horizontal scale and a horizontal skew.
 */
class TextGeometricTransform(val scaleX: Float = 1f, val skewX: Float = 0f) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextGeometricTransform) return false
        if (scaleX != other.scaleX) return false
        return skewX == other.skewX
    }

    /**
     * Mixes both fields; multiplying scaleX's hash by 31 keeps swapped pairs such as (2, 0) and
     * (0, 2) apart.
     */
    override fun hashCode(): Int {
        return 31 * scaleX.hashCode() + skewX.hashCode()
    }

    override fun toString(): String {
        return "TextGeometricTransform(scaleX=$scaleX, skewX=$skewX)"
    }

    companion object {
        private val defaultTransform: TextGeometricTransform = TextGeometricTransform()
    }
}
