package hellosign.auth.store

import chat.ChatStore

/**
 * ChatStore backed by accounts in the AccountManager.
 */
interface AccountManagerUserStore : ChatStore
