/*
 * Gives access to the shared LocalizationComponent.
 */
package app.factory

interface LocalizationProvider {
    fun getLocalizationComponent(): LocalizationComponent
}
