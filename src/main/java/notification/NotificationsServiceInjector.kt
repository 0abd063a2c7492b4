/*
 * An injection contract with one method that receives the FirebaseNotificationsService to inject.
 */
package notification

import com.dropbox.hellosign.notification.impl.service.FirebaseNotificationsService

interface NotificationsServiceInjector {
    fun inject(firebaseNotificationsService: FirebaseNotificationsService)
}
