package json

/**
 * A value read from parsed JSON (a map, list, string, number, boolean or null, as a JSON parser hands
 * them out). The typed readers throw [JsonException] when the value has another type.
 */
class JsonValue(private val value: Any?) {

    @Throws(JsonException::class)
    fun asMap(): JsonMap = JsonMap(expect<Map<*, *>>("an object"))

    @Throws(JsonException::class)
    fun asString(): String = expect("a string")

    @Throws(JsonException::class)
    fun asStringOrNull(): String? = if (value == null) null else asString()

    /** Whole numbers only; a fraction or a number outside the Int range is refused. */
    @Throws(JsonException::class)
    fun asInt(): Int {
        val number = expect<Number>("a number")
        val whole = number.toLong()
        if (whole.toDouble() != number.toDouble() || whole !in Int.MIN_VALUE..Int.MAX_VALUE) {
            throw JsonException("expected an int, got $number")
        }
        return whole.toInt()
    }

    @Throws(JsonException::class)
    fun asBoolean(): Boolean = expect("a boolean")

    private inline fun <reified T> expect(kind: String): T =
        value as? T ?: throw JsonException("expected $kind, got ${value?.let { it::class.java.simpleName } ?: "null"}")

    override fun toString(): String = value.toString()
}

/** The members of a JSON object; a missing key reads as a null value. */
class JsonMap(private val members: Map<*, *>) {
    fun get(key: String): JsonValue = JsonValue(members[key])

    override fun toString(): String = members.toString()
}
