/*
 * Holds a platform and a Firebase token as a kotlinx.serialization model whose serial name is a
 * fixed string, so renaming or moving the Kotlin class leaves it unchanged. The platform goes
 * through its own custom serializer.
 */
package app.notification2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import notifications.FirebaseToken
import notifications.Platform
import notifications.PlatformSerializer

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.notifications.request.NotificationRegisterRequest")
data class NotificationRegisterRequest(
    @Serializable(with = PlatformSerializer::class)
    val platform: Platform,
    val token: FirebaseToken
) {
    /**
     * Produces the same text the generated data-class toString would, with the token printed
     * through its own toString.
     */
    override fun toString(): String {
        return "NotificationRegisterRequest(" +
            "platform=$platform, " +
            "token=$token" +
            ")"
    }
}
