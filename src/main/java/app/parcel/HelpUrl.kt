package app.parcel

import app.factory.UrlLocalizationUtils

/**
 * Help and legal pages that the login screens open. Each URL is a template whose %s takes the
 * server locale.
 */
enum class HelpUrl(private val urlTemplate: String) {
    TOS("https://www.vendor.example/%s/terms"),
    PRIVACY("https://www.vendor.example/%s/privacy"),
    HELP_TWO_FACTOR("https://help.vendor.example/%s/security/enable-two-step-verification"),
    FUNCAPTCHA_HELP("https://help.vendor.example/%s/security/captcha");

    fun localizedUrl(localizationUtils: UrlLocalizationUtils): String = localizationUtils.formatUrl(urlTemplate)
}
