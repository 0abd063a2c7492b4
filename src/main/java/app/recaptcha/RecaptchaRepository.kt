/*
 * Passes HTML requests straight to the injected data source, adding no caching or changes of its
 * own.
 */
package app.recaptcha

import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope
import java.util.Locale

@SingleIn(AppScope::class)
class RecaptchaRepository(
    private val recaptchaDataSource: RecaptchaDataSource
) : RecaptchaHtmlRepository {
    override fun getHtml(locale: Locale): String = recaptchaDataSource.getHtml(locale)
}
