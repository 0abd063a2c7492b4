/*
 * Runs one rectified-frame search, detection and then delivery, and logs completion even if either
 * step throws.
 */
package app.docgen

import app.logging.Logger2

class FindRectifiedFrameExecuteJob(
        private val findJob: FindRectifiedFrameJob
) {
    suspend fun run() {
        try {
            val rectifiedFrame = findJob.detectRectifiedFrame()
            findJob.handleRectifiedFrame(rectifiedFrame)
        }finally {
            Logger2.d("k", "Find rectified frame completed")
        }
    }
}
