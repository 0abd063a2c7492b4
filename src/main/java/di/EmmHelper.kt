package di

/**
 * Enterprise mobility (EMM) details that sign-in sends with its requests.
 */
interface EmmHelper {
    val deviceUid: String?

    fun getSessionId(): String?

    /** The EMM session token that links an app account to a master account. */
    fun getSession(): String
}
