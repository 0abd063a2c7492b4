/*
 * Decides when to ask for the notification permission and, on Android 13 or later, requests it. A
 * dialog host first calls canHandle with the user's behavior state. showDialog then hands a
 * POST_NOTIFICATIONS request, with the caller's grant and deny callbacks, to the permission
 * manager.
 */
package app.factories

import app.scope.AppScope
import app.dialog2.ActivityDialogHost
import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.talrerel.DefaultTalreRelProvider
import app.behavior.UserBehaviorState
import app.permission.PermissionManager
import app.permission.PermissionRequest
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import features.NotificationTalreRel

@SingleIn(AppScope::class)
class NotificationPermissionInteractor internal constructor(
    private val permissionsManager: PermissionManager,
    private val talreRelInteractor: DefaultTalreRelProvider
) : ActivityDialogHost {

    override fun canHandle(userBehaviorState: UserBehaviorState): Boolean {
        // True only while fewer than one request has been sent and fewer than two have been
        // viewed. For example, 0 sent and 1 viewed returns false without checking the feature,
        // while 0 sent and 2 viewed falls through to the feature check.
        val notContinuingSignatureRequest = userBehaviorState.numSignatureRequestsSent < 1 &&
            userBehaviorState.numSignatureRequestsViewed < 2
        if (notContinuingSignatureRequest) {
            return false
        }

        return NotificationTalreRel.isNotificationsFeatureOn(talreRelInteractor)
    }

    override fun showDialog(
        host: FragmentActivity,
        persistenceState: Bundle,
        permissionGrantedReceiver: () -> Unit,
        permissionDeniedReceiver: (Boolean, Boolean) -> Unit
    ) {
        // Below API 33 no request is made, and this method calls neither receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissions = listOf(Manifest.permission.POST_NOTIFICATIONS)
            val permissionRequest = PermissionRequest(
                permissions,
                null,
                requestCode = GENERIC_PERMISSION_REQUEST_CODE,
                permissionGrantedReceiver = permissionGrantedReceiver,
                permissionDeniedReceiver = permissionDeniedReceiver
            )

            permissionsManager.requestPermissions(host, persistenceState, permissionRequest)
        }
    }

    private companion object {
        const val GENERIC_PERMISSION_REQUEST_CODE = 1234321
    }
}
