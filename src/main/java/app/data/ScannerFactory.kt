/*
 * Builds a named SettingsProvider from a file, an API-key experiment fetcher, a logger, a timing
 * source and a variant comparator.
 */
package app.data

import app.devicepolicy.TimingSource
import app.experiment.ApiKeyExperimentFetcher
import app.talrerel.TalreRelLogger
import app.talrerel.VariantComparator
import java.io.File

interface ScannerFactory {
    fun create(
        name: String,
        file: File,
        experimentFetcher: ApiKeyExperimentFetcher,
        talreRelLogger: TalreRelLogger,
        timingSource: TimingSource,
        variantComparator: VariantComparator
    ): SettingsProvider
}
