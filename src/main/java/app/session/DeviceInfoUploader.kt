/*
 * High-priority task that sets the environment's user agent to the stored device identifier's id.
 */
package app.session

import app.device.IdentifierProvider
import app.envconfig.EnvConfigAccessors
import app.scope.AppScope
import app.tasks.Priority
import app.tasks.PriorityTask
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(clazz = AppScope::class)
class DeviceInfoUploader(

    private val deviceIdStorage: IdentifierProvider,
    private val envInfo: EnvConfigAccessors
) :
    PriorityTask {

    override val priority: Priority
        get() = Priority.HIGH

    override fun run() {
        // The id is passed unchanged as the user agent value.
        val userAgent = deviceIdStorage.getIdentifiers().id
        envInfo.setUserAgent(userAgent)
    }
}
