package di

import android.content.Context
import app.system.DeviceInfo

/**
 * Reads the team EMM token that an EMM hands the app in its managed configuration (app
 * restrictions). Without one the device is not managed: the tokens are empty and no device uid is sent.
 */
class RealEmmHelper(
    private val context: Context,
    private val restrictions: RestrictionsHelper,
) : EmmHelper {

    override val deviceUid: String?
        get() = if (checkEmm()) DeviceInfo.getDeviceId(context) else null

    override fun getSessionId(): String? = restrictions.getTeamEmmToken()

    override fun getSession(): String = generateEmmToken()

    override fun generateEmmToken(): String = restrictions.getTeamEmmToken().orEmpty()

    override fun getDeviceId(): String = deviceUid.orEmpty()

    override fun emmUserId(): String = getDeviceId()

    override fun checkEmm(): Boolean = restrictions.getTeamEmmToken() != null
}
