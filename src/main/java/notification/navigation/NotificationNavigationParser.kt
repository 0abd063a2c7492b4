package notification.navigation

import android.os.Bundle
import app.model.UserState.LoggedInUser

/**
 * A service to fetch [NotificationNavigationCoordinate] from service notification bundle.
 */
interface NotificationNavigationParser {
    /**
     * Reads the extras for the given user into a navigation target, or null when they hold none.
     */
    fun parse(extras: Bundle?, loggedInUser: LoggedInUser): NotificationNavigationCoordinate?
}
