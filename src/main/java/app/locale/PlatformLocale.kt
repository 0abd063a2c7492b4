/*
 * Supplies a locale's language tag, which AppLocale uses for equality.
 */
package app.locale

interface PlatformLocale {
    fun languageTag(): String
}
