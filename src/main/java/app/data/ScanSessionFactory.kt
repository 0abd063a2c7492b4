/*
 * Builds a ScanSession from a file and four collaborators; unlike ScannerFactory it takes no name
 * and uses a config experiment fetcher.
 */
package app.data

import app.devicepolicy.TimingSource
import app.experiment.ConfigExperimentFetcher
import app.talrerel.TalreRelLogger
import app.talrerel.VariantComparator
import java.io.File

interface ScanSessionFactory {
    fun create(
        file: File,
        experimentFetcher: ConfigExperimentFetcher,
        talreRelLogger: TalreRelLogger,
        timingSource: TimingSource,
        variantComparator: VariantComparator
    ): ScanSession
}
