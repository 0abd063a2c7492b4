/*
 * Groups the locale and URL localization helpers behind one component.
 */
package app.factory

interface LocalizationComponent {
    fun getLocaleUtils(): LocaleUtils
    fun getUrlLocalizationUtils(): UrlLocalizationUtils
}
