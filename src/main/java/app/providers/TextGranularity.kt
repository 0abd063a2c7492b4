/*
 * Maps text-granularity codes 0 to 3 to names; any other code gives "Invalid".
 */
package app.providers

object TextGranularity {
    @JvmStatic
    fun getGranularityName(expected: Int): String {
        return when (expected) {
            0 -> "None"
            1 -> "Characters"
            2 -> "Words"
            3 -> "Sentences"
            else -> {
                "Invalid"
            }
        }
    }
}
