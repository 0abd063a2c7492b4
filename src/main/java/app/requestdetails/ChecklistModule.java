/*
 * Builds a DocUploadWelcomeViewModel from five dependency providers. The constructor only stores
 * the providers, so nothing is resolved until get runs, and each get fetches every dependency
 * again and passes it to the view model constructor.
 */
package app.requestdetails;

import inject.Provider;
import analytics.events.EventTracker;
import app.model.UserState;
import app.onboarding.OnboardingUserStateInteractor;
import providers.DependencyProvider;
import sign.repository.AccountInfoRepository;
import sign.repository.TemplatesRepository;

public final class ChecklistModule implements Provider {
    private final DependencyProvider<TemplatesRepository> cacheProvider;
    private final DependencyProvider<EventTracker> authProvider;
    private final DependencyProvider<OnboardingUserStateInteractor> repositoryProvider;
    private final DependencyProvider<AccountInfoRepository> storeProvider;
    private final DependencyProvider<UserState.LoggedInUser> clientProvider;

    /**
     * Parameter order differs from field declaration order: the logged-in user provider comes
     * first and the event tracker last. Because each parameter is typed, swapping two providers of
     * different types fails to compile.
     */
    public ChecklistModule(DependencyProvider<UserState.LoggedInUser> dependencyProvider, DependencyProvider<AccountInfoRepository> dependencyProvider2, DependencyProvider<TemplatesRepository> dependencyProvider3, DependencyProvider<OnboardingUserStateInteractor> dependencyProvider4, DependencyProvider<EventTracker> dependencyProvider5) {
        this.clientProvider = dependencyProvider;
        this.storeProvider = dependencyProvider2;
        this.cacheProvider = dependencyProvider3;
        this.repositoryProvider = dependencyProvider4;
        this.authProvider = dependencyProvider5;
    }

    @Override // inject.Provider
    public Object get() {
        // Dependencies are fetched in the view model constructor's argument order; whether each
        // get returns a shared or a new instance depends on the provider passed in.
        UserState.LoggedInUser loggedInUser = this.clientProvider.get();
        AccountInfoRepository requestStore = this.storeProvider.get();
        TemplatesRepository requestCache = this.cacheProvider.get();
        OnboardingUserStateInteractor checklistRepository = this.repositoryProvider.get();
        EventTracker eventTracker = this.authProvider.get();
        return new DocUploadWelcomeViewModel(loggedInUser, requestStore, requestCache, checklistRepository, eventTracker);
    }
}
