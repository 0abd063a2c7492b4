/*
 * Builds locale-specific URLs from the server locale supplied by LocaleUtils.
 */
package app.factory

import android.net.Uri
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class UrlLocalizationUtilsImpl(
    private val localeUtils: LocaleUtils,
) : UrlLocalizationUtils {

    /**
     * Appends the server locale as the "cl" query parameter, then passes the result through
     * formatUrl.
     */
    override fun getUrl(): String {
        val uri = Uri.parse(PRIVACY_POLICY_URL).buildUpon()
            .appendQueryParameter("cl", localeUtils.getServerLocale())
            .build()
            .toString()
        return formatUrl(uri)
    }

    /**
     * Fills the first format specifier with the server locale. For example, "/%s/help" with "en"
     * gives "/en/help".
     */
    override fun formatUrl(urlTemplate: String): String = String.format(urlTemplate, localeUtils.getServerLocale())

    companion object {
        private const val PRIVACY_POLICY_URL = "https://www.vendor.example/ccpa-consent-settings?hide_gdpr=true"
    }

}
