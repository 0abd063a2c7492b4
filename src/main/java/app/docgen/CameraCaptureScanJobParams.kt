/*
 * Holds the inputs of a camera-capture scan: the raw image bytes, scan session, shared
 * page-detector slot, enhancement settings, rotation, an optional page id to replace, and
 * callbacks for reporting the result and building a detector from assets.
 */
package app.docgen

import android.content.res.AssetManager
import com.dropbox.core.docscanner_new.EnhancementSettings
import com.dropbox.core.docscanner_new.PageDetector
import com.dropbox.core.docscanner_new.ScanSession
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.atomic.AtomicReference

/**
 * Because imageBuffer is a ByteArray, the generated equals and hashCode compare it by reference,
 * not by content.
 */
data class CameraCaptureScanJobParams(
    val imageBuffer: ByteArray,
    val scannerSession: ScanSession,
    val pageDetector: AtomicReference<PageDetector?>,
    val enhancement: EnhancementSettings,
    val onProcessScanResult: (processImageSuccess: Boolean, timeSpentMs: Long) -> Unit,
    val ioDispatcher: CoroutineDispatcher,
    val createForestStreamingPageDetector: (AssetManager) -> PageDetector?,
    val assetManager: AssetManager,
    val rotationDegrees: Int,
    val pageIdToReplace: Long?
)
