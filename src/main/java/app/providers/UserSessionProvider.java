package app.providers;

import app.model.UserSession;

import chat.ChatStore;

import kotlinx.coroutines.i_2;

import j0.m_2;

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
        // The store and the state are fetched again on each get, and nothing is cached here.
        ChatStore userStore = this.userStoreProvider.get();
        // A result of any other type fails this cast.
        UserSession.UserState userState = (UserSession.UserState) i_2.e(new LoadUserStateBlock(userStore, null));
        m_2.c(userState);
        return userState;
    }
}
