package app.licenses

import com.dropbox.android.common.open_source_attribution.Attribution
import com.dropbox.android.common.open_source_attribution.License

/**
 * Filters out any attributions that have a license in [LicenseNames.licenseNames], then
 * trims the licenses listed for some projects.
 */
class LicenseInteractorImpl(dataSource: AssetLicenseDataSource) : AttributionLoader {
    private val dataSource: AttributionSource = dataSource
    override suspend fun load(): List<Attribution> {
        // An attribution is dropped if any one of its licenses matches exactly. The match is a
        // case-sensitive string check.
        return dataSource.fetchAttributions()
            .filter { attribution ->
                attribution.licenses.none { license ->
                    license.license in LicenseNames.licenseNames
                }
            }
            .map { attribution -> prettifyLicenses(attribution) }
    }
}

/** Keeps only the Apache licenses of the JNA projects and only the MIT licenses of Checker Qual. */
private fun prettifyLicenses(attribution: Attribution): Attribution =
    when (attribution.project) {
        "Java Native Access", "Java Native Access Platform" ->
            attribution.copy(licenses = attribution.licenses.filter { it.isApache() })
        "Checker Qual" ->
            attribution.copy(licenses = attribution.licenses.filter { it.isMit() })
        else -> attribution
    }

/**
 * Only these exact spellings count, so a JNA project whose licenses match none of them ends up
 * with an empty license list.
 */
private fun License.isApache(): Boolean =
    license in listOf(
        "Apache License v2.0",
        "The Apache Software License, Version 2.0",
        "Apache 2",
        "Apache License",
        "The Apache License, Version 2.0",
        "Apache 2.0",
    )

/**
 * The same exact-match rule applies, so a Checker Qual entry with no listed MIT spelling loses all
 * of its licenses.
 */
private fun License.isMit(): Boolean =
    license in listOf("The MIT License", "MIT License", "MIT")
