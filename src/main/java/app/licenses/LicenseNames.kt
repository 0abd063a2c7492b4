/*
 * Fixed one-entry list of license names, exposed through a static getter for Java callers.
 */
package app.licenses

internal object LicenseNames {
    @JvmStatic
    val licenseNames: List<String> = listOf("Android Software Development Kit License")
}
