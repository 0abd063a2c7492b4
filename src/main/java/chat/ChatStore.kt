/*
 * Suspending storage for the logged-in user; its tag is the interface's simple name, "ChatStore".
 */
package chat

import app.model.UserState

interface ChatStore {
    suspend fun getUser(): UserState.LoggedInUser?
    suspend fun setUser(user: UserState.LoggedInUser?): Boolean

    companion object {
        @JvmStatic
        val tag: String = ChatStore::class.java.simpleName
    }
}
