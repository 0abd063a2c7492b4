/*
 * Carries, as one immutable value, the inputs for scanning an image picked from the gallery: how
 * to load its Bitmap, the session and enhancement to apply, where to run IO and what to call with
 * the result.
 */
package app.docgen

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.net.Uri
import com.dropbox.core.docscanner_new.EnhancementSettings
import com.dropbox.core.docscanner_new.ScanSession
import kotlinx.coroutines.CoroutineDispatcher

data class GalleryImageScanJobParams(
    val imageUri: Uri,
    val getBitmapFromUri: (Uri) -> Bitmap,
    val orientation: Int,
    val scannerSession: ScanSession,
    val enhancement: EnhancementSettings,
    val onProcessScanResult: (Boolean, Long) -> Unit,
    val ioDispatcher: CoroutineDispatcher,
    val assetManager: AssetManager,
    val pageIdToReplace: Long?,
)
