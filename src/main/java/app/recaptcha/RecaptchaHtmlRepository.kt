/*
 * Declares the repository-level contract that returns captcha page HTML for a locale.
 */
package app.recaptcha

import java.util.Locale

interface RecaptchaHtmlRepository {
    fun getHtml(locale: Locale): String
}
