/*
 * Sets up the document scanner: init passes the Android context and a fixed tag to
 * ModuleInitializer, and loadModules returns an Observable built from a flow that emits Cleared.
 */
package app.docgen

import android.content.Context
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.flow
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.asObservable
import startup.ModuleInitializer

class RealDocScannerDependencyLocator(
    private val context: Context,
) : DocScannerSetup {

    private val tag = "DocScannerXplat"

    override fun init() {
        ModuleInitializer.initialize(context, tag)
    }

    override fun loadModules(): Observable<ScanEvent> {

        val upstream = flow<ScanEvent> {
            emit(ScanEvent.Cleared)
        }

        // The flow is cold, so each subscriber to the returned Observable gets its own Cleared
        // emission.
        return upstream.asObservable(EmptyCoroutineContext)
    }
}
