/*
 * Shared AttributeKey for storing TypeInfo values in ktor Attributes.
 */
package network.http

import io.ktor.util.reflect.TypeInfo
import io.ktor.util.AttributeKey

object BodyTypeAttributes {
    val bodyTypeAttributeKey = AttributeKey<TypeInfo>("BodyTypeAttributeKey")
}
