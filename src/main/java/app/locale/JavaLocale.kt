/*
 * Adapts java.util.Locale; for example, US English yields the tag "en-US".
 */
package app.locale

import java.util.Locale

class JavaLocale(val locale: Locale) : PlatformLocale {
    override fun languageTag(): String = locale.toLanguageTag()
}
