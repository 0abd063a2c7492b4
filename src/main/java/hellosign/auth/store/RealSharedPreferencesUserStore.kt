/*
 * Persists the logged-in user as JSON under one SharedPreferences key and keeps an in-memory copy.
 * setUser writes or removes the key and then sets cachedUser. Later reads return that copy without
 * decoding again.
 */
package hellosign.auth.store

import android.content.SharedPreferences
import app.logging.Logger2
import app.model.UserState
import chat.ChatStore
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

private const val HS_LOGGED_IN_USER_KEY = "hellosign_loggedin_user"

@SingleIn(AppScope::class)
class RealSharedPreferencesUserStore(
    private val sharedPreferences: SharedPreferences,
) : SharedPreferencesUserStore {
    /**
     * Starts null and is set only by setUser, so reads decode from SharedPreferences until the
     * first write.
     */
    private var cachedUser: UserState.LoggedInUser? = null

    override suspend fun getUser(): UserState.LoggedInUser? {
        // A cached null falls through to SharedPreferences, so after setUser(null) each read
        // checks the key again.
        return cachedUser ?: try {
            val serializedData = sharedPreferences.getString(HS_LOGGED_IN_USER_KEY, null)
            if (serializedData != null) {
                Json.decodeFromString<UserState.LoggedInUser?>(serializedData)
            } else {
                null
            }
        } catch (e: Exception) {
            // Any read or decode error is logged and treated as no user rather than thrown.
            Logger2.debug(ChatStore.tag, "Error retrieving logged in user to SharedPreferences", e)
            null
        }
    }

    override suspend fun setUser(user: UserState.LoggedInUser?): Boolean {
        sharedPreferences.edit().apply {
            if (user == null) {
                remove(HS_LOGGED_IN_USER_KEY)
            } else {
                putString(HS_LOGGED_IN_USER_KEY, Json.encodeToString(user))
            }
        }.apply()

        cachedUser = user
        return true
    }
}
