package app.licenses

import le.v_2

internal object LicenseNames {
    /**
     * Built once, when LicenseNames is first accessed.
     */
    @JvmStatic
    val licenseNames: List<String> = v_2.J("Android Software Development Kit License")
}
