package startup

import android.app.Application
import app.tasks.PriorityComparator
import com.dropbox.common.skeleton.core.BaseSkeletonApplication

/**
 * Runs the app component's startup tasks once, HIGH priority first.
 */
object Registrar {
    fun register(application: Application) {
        val component = (application as BaseSkeletonApplication).appComponent
        component.startupTasks
            .sortedWith(PriorityComparator())
            .forEach { it.run() }
    }
}
