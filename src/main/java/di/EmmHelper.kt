package di

/**
 * Enterprise mobility (EMM) details that sign-in sends with its requests.
 */
interface EmmHelper {
    val deviceUid: String?

    fun getSessionId(): String?

    /** The EMM session token that links an app account to a master account. */
    fun getSession(): String

    /** The team EMM token to send with a login or SSO request; empty on a device no EMM manages. */
    fun generateEmmToken(): String

    /** The device uid sent when an account is linked; empty on a device no EMM manages. */
    fun getDeviceId(): String

    /** The same device uid, as the Google sign-in path names it. */
    fun emmUserId(): String

    /** Whether an EMM manages this device (it handed the app a team EMM token). */
    fun checkEmm(): Boolean
}
