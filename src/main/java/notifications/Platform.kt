/*
 * Lists the client platforms; PlatformSerializer encodes each one as an integer.
 */
package notifications

import kotlinx.serialization.Serializable

@Serializable(with = PlatformSerializer::class)
enum class Platform(private val id: Int) {
    ANDROID(0),
    IOS(1),
}
