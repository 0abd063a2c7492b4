/*
 * Wraps one user-store read as a suspending block over a CoroutineScope; it returns exactly what
 * getUser returns, null included.
 */
package app.providers

import app.model.UserState
import chat.ChatStore
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reads the stored user from the user store.
 */
internal class LoadUserStateBlock(
    private val userStore: ChatStore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> UserState? {
    override suspend fun invoke(scope: CoroutineScope): UserState? = userStore.getUser()
}
