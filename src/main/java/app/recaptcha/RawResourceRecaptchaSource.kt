/*
 * Loads the captcha page HTML from a bundled raw resource and writes the locale's language code
 * wherever the template has the {{lang}} placeholder.
 */
package app.recaptcha

import android.content.Context
import app.resources4.R
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope
import java.util.Locale

@SingleIn(AppScope::class)
class RawResourceRecaptchaSource(
    private val context: Context
) : RecaptchaDataSource {
    override fun getHtml(locale: Locale): String {
        // Reads the whole resource again on every call, with no caching; use closes the reader
        // even when reading throws.
        val raw = context.resources.openRawResource(R.raw.auth_funcaptcha).bufferedReader().use { it.readText() }

        // Every occurrence is replaced, and only the language goes in: for example, Locale("pt",
        // "BR") inserts "pt".
        return raw.replace("{{lang}}", locale.language)
    }
}
