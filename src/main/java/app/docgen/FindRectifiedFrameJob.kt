/*
 * Finds a document's rectified frame in one bitmap and hands the resulting Quadrilateral to a
 * callback. On ioDispatcher, detectRectifiedFrame reads the shared PageDetector and the sensor
 * rotation matrix, then runs detection, timing each step with a local stopwatch.
 * handleRectifiedFrame delivers the result. The stopwatch field starts in detectRectifiedFrame and
 * stops in handleRectifiedFrame, so detection must come first.
 */
package app.docgen

import android.graphics.Bitmap
import com.dropbox.core.docscanner_new.PageDetector
import com.dropbox.core.docscanner_new.Quadrilateral
import com.google.common.base.Stopwatch
import app.logging.Logger2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import com.dropbox.core.docscanner_new.Image
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class FindRectifiedFrameJob(
        private val pageDetector: AtomicReference<PageDetector?>,
        private val bitmap: Bitmap,
        private val sensorHelper: OrientationSensorListener,
        private val ioDispatcher: CoroutineDispatcher,
        private val onRectifiedFrameFound: (Quadrilateral) -> Unit,
) {

    private val stopwatch: Stopwatch = Stopwatch.createUnstarted()

    init {
        // Fails at construction if no detector is set.
        checkNotNull(pageDetector.get())
    }

    suspend fun detectRectifiedFrame() = withContext(ioDispatcher) {
        stopwatch.start()
        // Read again because the shared reference can change after construction.
        val detector: PageDetector = checkNotNull(pageDetector.get())
        // Cancellation point before the costly work.
        yield()
        Stopwatch.createUnstarted().apply {
            reset()
            start()
        }.run {
            val rotationMatrix = sensorHelper.getRotationMatrix()
            stop()
            Logger2.d(
                "k", "Rotation matrix values computed in ${elapsed(TimeUnit.MILLISECONDS)} ms"
            )
            reset()
            start()

            val originalImage = Image(bitmap)
            val rectifiedCoordinates = try {
                detector.findRectifiedFrame(originalImage, rotationMatrix)
            } catch (exception: Exception) {
                // Any detection failure is replaced by IllegalStateException, without the original
                // cause attached.
                throw IllegalStateException("Find rectified frame failed")
            } finally {
                // Closes the Image whether detection succeeded or threw.
                originalImage.close()
            }
            stop()
            Logger2.d(
                    "k", "Rectified frame detected in ${elapsed(TimeUnit.MILLISECONDS)} ms"
            )

            rectifiedCoordinates
        }
    }

    suspend fun handleRectifiedFrame(rectifiedFrame: Quadrilateral) {
        // If the job was cancelled, it stops here and never invokes the callback.
        yield()
        onRectifiedFrameFound(rectifiedFrame)
        // Stops the stopwatch started in detectRectifiedFrame, so the logged time covers detection
        // and the callback.
        stopwatch.stop()
        Logger2.d(
                "k", "Rectified frame generated and drawn in ${stopwatch.elapsed(TimeUnit.MILLISECONDS)} ms"
        )
    }
}
