/*
 * Turns a notification's extras Bundle into a navigation coordinate. Every extra is copied as a
 * string into a JSON object, which is decoded as a signature request payload. The result is kept
 * only if its request type is one of the values in eventTypes. A null Bundle, or any failure along
 * the way, gives null.
 */
package app.bundle

import app.scope.AppScope
import notification2.eventTypes
import notification2.serializer
import notification2.SignatureRequestNotificationPayload
import android.os.Bundle
import app.model.UserState
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import kotlinx.serialization.decodeFromString
import notification.navigation.NotificationNavigationCoordinate
import notification.navigation.NotificationNavigationParser
import org.json.JSONObject

@SingleIn(AppScope::class)
class BundleParser : NotificationNavigationParser {
    override fun parse(bundle: Bundle?, loggedInUser: UserState.LoggedInUser): NotificationNavigationCoordinate? {
        if (bundle == null) {
            return null
        }

        return try {
            val bundleJson = JSONObject()
            bundle.keySet().forEach {
                // getString returns the empty-string default for an extra that is missing or not a
                // string, so every key still appears in the JSON.
                val value = bundle.getString(it, "")
                bundleJson.put(it, JSONObject.wrap(value))
            }

            val payload = serializer
                .decodeFromString<SignatureRequestNotificationPayload>(bundleJson.toString())

            // Only target types listed in eventTypes are accepted.
            if (payload.signatureRequestType !in eventTypes.values) {
                return null
            }

            NotificationNavigationCoordinate(
                signatureRequestId = payload.signatureRequestId,
                notificationType = payload.signatureRequestType
            )
        } catch (e: Exception) {
            // this can legitimately occur if serialization fails or if some fields are missing.
            null
        }
    }
}
