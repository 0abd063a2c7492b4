/*
 * Bundles the app-scoped locale and URL helpers into one component. Each getter returns the
 * instance given to the constructor, so every caller shares the same helper objects.
 */
package app.factory

import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class LocalizationComponentImpl(
    private val resources: ResourcesSource,
    private val configuration: ConfigurationProvider,
    private val localeUtils: LocaleUtils,
    private val urlLocalizationUtils: UrlLocalizationUtils,
) : LocalizationComponent {
    override fun getLocaleUtils(): LocaleUtils = localeUtils
    override fun getUrlLocalizationUtils(): UrlLocalizationUtils = urlLocalizationUtils
}
