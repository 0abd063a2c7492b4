/*
 * Groups what a rectified-frame search needs: a shared detector slot, the bitmap, an orientation
 * listener, the dispatcher and lifecycle scope, and a callback that may receive null.
 */
package app.docgen

import android.graphics.Bitmap
import androidx.lifecycle.LifecycleCoroutineScope
import com.dropbox.core.docscanner_new.PageDetector
import com.dropbox.core.docscanner_new.Quadrilateral
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.atomic.AtomicReference

data class FindRectifiedFrameJobParams(
    val pageDetector: AtomicReference<PageDetector?>,
    val bitmap: Bitmap,
    val sensorHelper: OrientationSensorListener,
    val ioDispatcher: CoroutineDispatcher,
    val lifecycleCoroutineScope: LifecycleCoroutineScope,
    val onRectifiedFrameFound: (Quadrilateral?) -> Unit,
)
