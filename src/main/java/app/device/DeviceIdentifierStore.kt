/*
 * Supplies two per-install identifiers kept in private shared preferences. Each is created once as
 * a random UUID and then reused. getIdentifiers reads each key and, when nothing usable is stored,
 * falls back to createStoredId, which checks again under a lock before writing.
 */
package app.device

import app.scope.AppScope
import android.annotation.SuppressLint
import android.content.Context
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import java.util.UUID

@SingleIn(AppScope::class)
public class DeviceIdentifierStore(
    private val context: Context
): IdentifierProvider {

    private val sharedPreferences by lazy {
        context.getSharedPreferences(IDENTIFIER_STORAGE, Context.MODE_PRIVATE)
    }

    override fun getIdentifiers(): DeviceIdentifiers {
        return DeviceIdentifiers(
            readStoredId(DEVICE_ID_KEY) ?: createStoredId(DEVICE_ID_KEY),
            readStoredId(DEVICE_UDID_KEY) ?: createStoredId(DEVICE_UDID_KEY),
        )
    }

    @Synchronized
    @SuppressLint("ApplySharedPref")
    private fun createStoredId(key: String): String {

        // Read again inside the lock, so a caller that lost the race finds the winner's id instead
        // of writing a second one.
        var id = readStoredId(key)
        if (id == null) {
            id = UUID.randomUUID().toString()
            // commit blocks until the write is done, so the id is stored before it is returned.
            sharedPreferences.edit()
                .putString(key, id)
                .commit()
        }

        return id
    }

    /**
     * Returns null for a missing, blank or ANDROID_ID value, which makes getIdentifiers replace it
     * with a new UUID.
     */
    fun readStoredId(key: String): String? {

        return (sharedPreferences.getString(key, "") ?: "")
            .let { id ->
                when {
                    id.isBlank() -> {
                        null
                    }
                    id == ANDROID_ID -> {
                        null
                    }
                    else -> {
                        id
                    }
                }
            }
    }

    private companion object {
        const val IDENTIFIER_STORAGE = "storage_device_id"
        const val DEVICE_ID_KEY = "key_device_id"
        const val DEVICE_UDID_KEY = "key_device_udid"
        const val ANDROID_ID = "9774d56d682e549c"
    }
}
