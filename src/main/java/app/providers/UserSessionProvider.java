/*
 * Supplies the current user state for injection: it fetches the store from its provider, runs a
 * suspending load to completion on the calling thread, and rejects a null result.
 */
package app.providers;

import app.model.UserState;

import chat.ChatStore;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

import app.logging.Preconditions;

import modules.UserStateModule;

/**
 * Provides the current user state, read from the user store by blocking on a coroutine.
 */
public final class UserSessionProvider implements providers.InstanceFactory {
    private final UserStateModule module;
    private final javax.inject.Provider<ChatStore> userStoreProvider;

    public UserSessionProvider(UserStateModule module, javax.inject.Provider<ChatStore> userStoreProvider) {
        this.module = module;
        this.userStoreProvider = userStoreProvider;
    }

    @Override
    public final Object get() {
        ChatStore userStore = this.userStoreProvider.get();
        UserState userState;
        try {
            // runBlocking holds the calling thread until the load coroutine finishes, so calling
            // get on the main thread stalls it for the length of the load.
            userState = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new LoadUserStateBlock(userStore, null));
        } catch (InterruptedException e) {
            // An interrupt during the wait is rethrown unchecked, because get cannot declare
            // InterruptedException.
            throw new IllegalStateException(e);
        }
        Preconditions.checkNotNull(userState);
        return userState;
    }
}
