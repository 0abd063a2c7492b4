package account

/**
 * Wraps a string value together with an id, an update count and the time since boot.
 */
internal data class Wrapper(
    val id: String,
    val updateCount: Long,
    val timeSinceBoot: Long,
    val wrapped: String
) {

    /**
     * Serializes this [Wrapper] to a string representation.
     * Converts the [Wrapper] instance into a comma-separated string format.
     */
    fun serialize(): String =
        "$id,$updateCount,$timeSinceBoot,$wrapped"
}
