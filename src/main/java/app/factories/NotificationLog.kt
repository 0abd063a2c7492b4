/*
 * Holds the shared log tag, the simple name of RealNotificationTokenInteractor.
 */
package app.factories

object NotificationLog {
    val TAG = RealNotificationTokenInteractor::class.java.simpleName
}
