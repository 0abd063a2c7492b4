package app.docgen

import android.graphics.Bitmap
import com.dropbox.core.docscanner_new.PageDetector
import com.dropbox.core.docscanner_new.Quadrilateral
import ac.d_2
import app.logging.Logger2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import com.dropbox.core.docscanner_new.Image
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Finds the page frame in one bitmap on ioDispatcher and passes it to onRectifiedFrameFound.
 */
class FindRectifiedFrameJob(
        private val pageDetector: AtomicReference<PageDetector?>,
        private val bitmap: Bitmap,
        private val sensorHelper: OrientationSensorListener,
        private val ioDispatcher: CoroutineDispatcher,
        private val onRectifiedFrameFound: (Quadrilateral) -> Unit,
) {

    private val stopwatch: d_2 = d_2.a()

    init {
        // Construction fails when the reference holds no detector.
        checkNotNull(pageDetector.get())
    }

    suspend fun detectRectifiedFrame() = withContext(ioDispatcher) {
        stopwatch.d()
        // Read once, so swapping the reference later does not affect this run.
        val detector: PageDetector = checkNotNull(pageDetector.get())
        // Lets a cancelled caller stop before detection starts.
        yield()
        d_2.a().apply {
            c()
            d()
        }.run {
            val rotationMatrix = sensorHelper.getRotationMatrix()
            e()
            Logger2.d(
                "k", "Rotation matrix values computed in ${b(TimeUnit.MILLISECONDS)} ms"
            )
            c()
            d()

            val originalImage = Image(bitmap)
            val rectifiedCoordinates = try {
                // Any failure becomes an IllegalStateException without a cause; the image is
                // closed either way.
                detector.findRectifiedFrame(originalImage, rotationMatrix)
            } catch (exception: Exception) {
                throw IllegalStateException("Find rectified frame failed")
            } finally {
                originalImage.close()
            }
            e()
            Logger2.d(
                    "k", "Rectified frame detected in ${b(TimeUnit.MILLISECONDS)} ms"
            )

            rectifiedCoordinates
        }
    }

    suspend fun handleRectifiedFrame(rectifiedFrame: Quadrilateral) {
        // A cancelled job stops here and never invokes the callback.
        yield()
        onRectifiedFrameFound(rectifiedFrame)
        stopwatch.e()
        Logger2.d(
                "k", "Rectified frame generated and drawn in ${stopwatch.b(TimeUnit.MILLISECONDS)} ms"
        )
    }
}
