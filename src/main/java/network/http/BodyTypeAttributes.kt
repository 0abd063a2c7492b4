package network.http

import app.reflect.TypeInfo
import app.util.AttributeKey

object BodyTypeAttributes {
    /**
     * Use this one key to store and read the body TypeInfo.
     */
    val bodyTypeAttributeKey = AttributeKey<TypeInfo>("BodyTypeAttributeKey")
}
