package app.docgen

import io.reactivex.rxjava3.core.Observable

/**
 * Prepares the scanner's modules; the screens wait for [loadModules] before the first capture.
 */
interface DocScannerSetup {
    fun init()

    fun loadModules(): Observable<ScanEvent>
}
