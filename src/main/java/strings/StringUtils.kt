package strings

/**
 * Small string helpers the checks and parsers call.
 */
object StringUtils {
    /** Formats with the root locale so messages read the same on every device. */
    @JvmStatic
    fun format(format: String, vararg args: Any?): String = String.format(java.util.Locale.ROOT, format, *args)

    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value == null || value.isEmpty()

    @JvmStatic
    fun isEmpty(value: CharSequence?): Boolean = value == null || value.length == 0
}
