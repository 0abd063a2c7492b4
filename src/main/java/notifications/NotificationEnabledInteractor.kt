package notifications

/**
 * Whether the user lets the app post notifications.
 */
fun interface NotificationEnabledInteractor {
    fun isEnabled(): Boolean
}
