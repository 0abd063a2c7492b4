/*
 * Wraps a platform locale and compares, hashes and prints it by language tag, so two wrappers with
 * equal tags are equal and hash alike.
 */
package app.locale

class AppLocale(val platformLocale: PlatformLocale) {
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other is AppLocale) {
            if (this === other) {
                return true
            } else {
                return languageTag == other.languageTag
            }
        }
        return false
    }

    /**
     * Fetched from platformLocale on every access and never cached.
     */
    val languageTag get() = platformLocale.languageTag()
    override fun hashCode(): Int = languageTag.hashCode()
    override fun toString(): String = languageTag

    companion object
}
