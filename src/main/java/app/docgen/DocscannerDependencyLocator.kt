package app.docgen

import account.FlowBinding
import android.content.Context
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.flow
import startup.ModuleInitializer
import streams.EventStream

class RealDocScannerDependencyLocator(
    private val context: Context,
) {

    private val tag = "DocScannerXplat"

    fun initLogger() {
        ModuleInitializer.initialize(context, tag)
    }

    /**
     * The flow is cold, so each collection emits ScanEvent.Cleared once and then completes.
     */
    fun loadModules(): EventStream<ScanEvent> {

        val upstream = flow<ScanEvent> {
            emit(ScanEvent.Cleared)
        }

        // EmptyCoroutineContext adds no dispatcher or job to the binding.
        val binding = FlowBinding<ScanEvent>(EmptyCoroutineContext, upstream)

        return EventStream(binding)
    }
}
