/*
 * Abstracts where the captcha page HTML comes from, keyed by locale.
 */
package app.recaptcha

import java.util.Locale

interface RecaptchaDataSource {
    fun getHtml(locale: Locale): String
}
