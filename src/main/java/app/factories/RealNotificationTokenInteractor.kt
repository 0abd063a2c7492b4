/*
 * Registers or unregisters the device's token with the signature request service. Each method
 * first checks the injected flag and returns at once when it is off. Otherwise it reads the token
 * from the string source and then makes the service call on the IO dispatcher.
 */
package app.factories

import app.scope.AppScope
import app.dialog2.SuspendTask
import app.api.SignatureRequestService
import app.common.FeatureFlag
import app.common.StringSource
import app.coroutines.DispatcherSet
import app.coroutines.context.contextElementFor
import app.logging.Logger
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import kotlinx.coroutines.withContext

@SingleIn(AppScope::class)
class RealNotificationTokenInteractor(
    dispatchers: DispatcherSet,
    private val api: SignatureRequestService,
    private val tokenExtractor: StringSource,
    private val googlePlayAvailabilityChecker: FeatureFlag

) : SuspendTask {
    /**
     * Combines this object's context element with the IO dispatcher, so both service calls run on
     * the IO dispatcher.
     */
    private val scope = contextElementFor(this) + dispatchers.io

    override suspend fun unregisterUser() {
        if (!googlePlayAvailabilityChecker.isEnabled()) {
            return
        }

        val token = tokenExtractor.fetchString()

        withContext(scope) {
            try {
                api.getEmbeddedSignUrl(token)
            } catch (e: Exception) {
                Logger.d(NotificationLog.TAG, e.toString(), null)
            }
            Logger.d(NotificationLog.TAG, "Unregistered user with token $token", null)
        }
    }

    override suspend fun registerUser() {
        if (!googlePlayAvailabilityChecker.isEnabled()) {
            return
        }

        val token = tokenExtractor.fetchString()

        withContext(scope) {
            try {
                api.deleteSignatureRequest(token)
            } catch (e: Exception) {
                Logger.d(NotificationLog.TAG, e.toString(), null)
            }
            Logger.d(NotificationLog.TAG, "Registered user with token $token", null)
        }
    }

}
