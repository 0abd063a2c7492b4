/*
 * Copies an identity into mutable fields and lets callers change the user id, device id and user
 * properties through chained calls. On apply, it builds a new Identity from those fields and
 * passes it to the store.
 */
package analytics3

class IdentityEditor internal constructor(identity: Identity, private val store: IdentityStore) {

    private var userId: String? = identity.userId
    private var deviceId: String? = identity.deviceId
    private var userProperties: Map<String, Any> = identity.userProperties

    fun apply() {
        val identity = Identity(userId, deviceId, userProperties)
        store.setIdentity(identity)
    }

    fun setDeviceId(deviceId: String?): IdentityEditor =
        this.apply { deviceId.also { this.deviceId = it } }

    fun setUserId(userId: String?): IdentityEditor =
        this.apply { userId.also { this.userId = it } }

    internal fun applyOperations(map: LinkedHashMap<String, Any>): IdentityEditor {
        val newUserProperties = userProperties.toMutableMap()

        // Entries run in insertion order and each value is cast to a map, so {$set:{a:1},
        // $clearAll:{}} ends empty, while any key other than the three operation names changes
        // nothing.
        map.forEach {
            val key = it.key
            val value = it.value as Map<String, Any>
            when (key) {
                "\$clearAll" -> newUserProperties.clear()
                "\$set" -> newUserProperties.putAll(value)
                "\$unset" -> {
                    value.forEach { op ->
                        newUserProperties.remove(op.key)
                    }
                }
                else -> {

                }
            }
        }

        userProperties = newUserProperties
        return this
    }

}
