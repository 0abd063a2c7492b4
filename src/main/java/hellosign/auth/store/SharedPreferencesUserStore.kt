package hellosign.auth.store

import chat.ChatStore

/**
 * ChatStore that caches the loggedin state to [SharedPreferences].
 */
interface SharedPreferencesUserStore : ChatStore
