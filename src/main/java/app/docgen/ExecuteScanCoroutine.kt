package app.docgen

import android.content.Context
import app.ui.clicks.showMessage
import java.util.concurrent.CancellationException

/**
 * Runs the scan steps of a [AbstractScanProcessor], reports cancellation or failure as a message,
 * and always ends with [AbstractScanProcessor.dismissDialog].
 */
suspend fun AbstractScanProcessor.executeScan(parameters: Context) {
    try {
        showProgressDialog(parameters)
        // completeProcessing runs only if runProcessing returns normally.
        runProcessing()
        completeProcessing()
    } catch (e: CancellationException) {
        // CancellationException is an IllegalStateException, so it has to be caught first
        parameters.showMessage("Document scanner has cancelled.")
    } catch (e: IllegalStateException) {
        parameters.showMessage("Document scanner has failed.")
    } finally {
        // Runs on every exit; exceptions other than IllegalStateException still propagate once the
        // dialog is dismissed.
        dismissDialog()
    }
}
