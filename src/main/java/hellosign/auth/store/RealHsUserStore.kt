/*
 * Joins the SharedPreferences store and the AccountManager store into one ChatStore, with
 * SharedPreferences taking priority. A read falls back to the AccountManager store only when
 * SharedPreferences has no user. A non-null user is written only to SharedPreferences, while
 * clearing goes to both stores.
 */
package hellosign.auth.store

import app.logging.Logger2
import app.model.UserState
import chat.ChatStore
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope

@SingleIn(AppScope::class)
class RealHsUserStore(
    private val accountManagerHsUserStore: AccountManagerUserStore,
    private val sharedPreferencesHsUserStore: SharedPreferencesUserStore,
) : ChatStore {
    override suspend fun getUser(): UserState.LoggedInUser? {
        val sharedPrefsUser = sharedPreferencesHsUserStore.getUser()
        return if (sharedPrefsUser != null) {
            Logger2.debug(ChatStore.tag, "getUser: SharedPreferences", null)
            sharedPrefsUser
        } else {
            // This runs only on a SharedPreferences miss, so any side effects of the
            // AccountManager read happen only then.
            val accountManagerUser = accountManagerHsUserStore.getUser()
            Logger2.debug(ChatStore.tag, "getUser: AccountManager", null)
            accountManagerUser
        }
    }

    override suspend fun setUser(user: UserState.LoggedInUser?): Boolean {
        return if (user != null) {
            Logger2.debug(ChatStore.tag, "setUser: SharedPreferences", null)
            sharedPreferencesHsUserStore.setUser(user)
        } else {
            Logger2.debug(ChatStore.tag, "setUser: Clearing both", null)
            // Clear both
            sharedPreferencesHsUserStore.setUser(null)
            // The result of clearing SharedPreferences is discarded; only the AccountManager
            // store's result is returned.
            accountManagerHsUserStore.setUser(null)
        }
    }
}
