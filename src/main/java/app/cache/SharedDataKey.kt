package app.cache

/**
 * Equality uses both type and name, in line with the overridden hashCode.
 */
data class SharedDataKey<out T : ViewState>(
  val type: Class<out T>,
  val name: String
) {
  // The name comes first in hashing and in the printed form.
  override fun hashCode(): Int = name.hashCode() * 31 + type.hashCode()

  override fun toString(): String = "SharedDataKey(name=$name, type=$type)"
}
