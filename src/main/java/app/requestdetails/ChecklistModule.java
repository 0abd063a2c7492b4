package app.requestdetails;

import inject.Provider;
import analytics.events.EventTracker;
import app.model.UserState;
import checklist.ChecklistRepository;
import providers.DependencyProvider;
import requests.RequestCache;
import requests.RequestStore;

/**
 * Unlike the other factories, this takes no screen state. Each get builds a new
 * DocUploadWelcomeViewModel from the current provider values.
 */
public final class ChecklistModule implements Provider {
    private final DependencyProvider<RequestCache> cacheProvider;
    private final DependencyProvider<EventTracker> authProvider;
    private final DependencyProvider<ChecklistRepository> repositoryProvider;
    private final DependencyProvider<RequestStore> storeProvider;
    private final DependencyProvider<UserState.LoggedInUser> clientProvider;

    /**
     * Parameter order differs from field order: first the logged-in user, then store, cache,
     * repository and tracker.
     */
    public ChecklistModule(DependencyProvider<UserState.LoggedInUser> dependencyProvider, DependencyProvider<RequestStore> dependencyProvider2, DependencyProvider<RequestCache> dependencyProvider3, DependencyProvider<ChecklistRepository> dependencyProvider4, DependencyProvider<EventTracker> dependencyProvider5) {
        this.clientProvider = dependencyProvider;
        this.storeProvider = dependencyProvider2;
        this.cacheProvider = dependencyProvider3;
        this.repositoryProvider = dependencyProvider4;
        this.authProvider = dependencyProvider5;
    }

    @Override // inject.Provider
    public Object get() {
        // Providers are called in this order on every get. The logged-in user is read fresh each
        // time, not captured at construction.
        UserState.LoggedInUser loggedInUser = this.clientProvider.get();
        RequestStore requestStore = this.storeProvider.get();
        RequestCache requestCache = this.cacheProvider.get();
        ChecklistRepository checklistRepository = this.repositoryProvider.get();
        EventTracker eventTracker = this.authProvider.get();
        return new DocUploadWelcomeViewModel(loggedInUser, requestStore, requestCache, checklistRepository, eventTracker);
    }
}
