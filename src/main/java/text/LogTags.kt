package text

/**
 * Builds the tags the app logs under: the class's simple name, with the parts that tell one
 * instance from another.
 */
object LogTags {
    @JvmStatic
    fun tagFor(clazz: Class<*>): String = clazz.simpleName

    @JvmStatic
    fun forClass(clazz: Class<*>): String = tagFor(clazz)

    /** The class's tag, followed by the instance's id when one is given, e.g. "Scanner[42]". */
    @JvmStatic
    @JvmOverloads
    fun create(clazz: Class<*>, id: Any? = null): String =
        if (id == null) tagFor(clazz) else "${tagFor(clazz)}[$id]"

    /** The class's tag, followed by each given part, e.g. "PoolRunner:io:R:1,4". */
    @JvmStatic
    fun build(clazz: Class<*>, vararg parts: String?): String =
        (listOf(tagFor(clazz)) + parts.filterNotNull()).joinToString(":")

    /** The error for a state the code holds to be impossible. */
    @JvmStatic
    fun unexpected(message: String, cause: Throwable): RuntimeException = IllegalStateException(message, cause)
}
