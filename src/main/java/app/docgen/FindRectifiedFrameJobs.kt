/*
 * Starts a rectified-frame search in the params' lifecycle scope and hands back its Job.
 */
package app.docgen

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun launchFindRectifiedFrame(params: FindRectifiedFrameJobParams): Job {
    val job = FindRectifiedFrameJob(
        params.pageDetector, params.bitmap,
        params.sensorHelper, params.ioDispatcher,
        params.onRectifiedFrameFound
    )
    // Launching in the lifecycle scope means the search is cancelled along with that scope.
    return params.lifecycleCoroutineScope.launch { FindRectifiedFrameExecuteJob(job).run() }
}
