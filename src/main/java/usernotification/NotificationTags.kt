package usernotification

/**
 * Common tag use for logging.
 */
internal object NotificationTags {
    /**
     * Equals the subscriber's simple class name; shared by this package's logging.
     */
    val TAG: String = UserNotificationSubscriber::class.java.simpleName
}
