/*
 * Declares how to build locale-specific URLs from the server locale.
 */
package app.factory

interface UrlLocalizationUtils {
    fun getUrl(): String
    fun formatUrl(urlTemplate: String): String
}
