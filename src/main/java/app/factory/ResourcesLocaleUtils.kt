/*
 * Resolves the app's Locale from the server_locale string resource. The resource returns a value
 * that matches the current resource configuration.
 */
package app.factory

import android.content.res.Resources
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import java.util.Locale

@SingleIn(AppScope::class)
class ResourcesLocaleUtils(private val resources: Resources) : LocaleUtils {
    override fun getServerLocale(): String {
        return resources.getString(R.string.server_locale)
    }

    override fun getLocale(): Locale {
        val serverLocale = getServerLocale()
        // A two-letter value such as "en" keeps the device default when the default's string
        // starts with it (for example "en_US"). Otherwise it builds a language-only Locale. The
        // match is case-sensitive. A five-letter value such as "pt_BR" splits into language "pt"
        // and country "BR", and the separator at index 2 is skipped. Any other length throws.
        return when (serverLocale.length) {
            2 -> {
                val currentLanguage = Locale.getDefault().toString()
                if (currentLanguage.startsWith(serverLocale, ignoreCase = false)) {
                    Locale.getDefault()
                } else {
                    Locale(serverLocale)
                }
            }
            5 -> {
                val language = serverLocale.substring(0, 2)
                val country = serverLocale.substring(3)
                Locale(language, country)
            }
            else ->
                throw IllegalStateException("server_locale set in your locale's locale.xml should be either 2 or 5 characters long.")
        }
    }
}
