/*
 * Declares how to read the server locale string and turn it into a Locale.
 */
package app.factory

import java.util.Locale

interface LocaleUtils {
    fun getServerLocale(): String

    fun getLocale(): Locale
}
