/*
 * Builds an EmptyTemplateViewModel from its initial state, fetching an event tracker, the
 * logged-in user, a template repository and a recently used repository from injected providers
 * when create runs.
 */
package app.viewmodels;

import analytics.events.EventTracker;
import app.model.UserState;
import app.repository.RecentlyUsedRepository;
import app.repository.TemplateRepository;

public final class ProcessorProvider {
    /**
     * The names session, config, repo and store stand for the tracker, logged-in user, template
     * repository and recently used repository providers, in that order.
     */
    private final inject.DependencyProvider<EventTracker> session;
    private final inject.DependencyProvider<UserState.LoggedInUser> config;
    private final inject.DependencyProvider<TemplateRepository> repo;
    private final inject.DependencyProvider<RecentlyUsedRepository> store;

    public ProcessorProvider(inject.DependencyProvider<EventTracker> session, inject.DependencyProvider<UserState.LoggedInUser> config, inject.DependencyProvider<TemplateRepository> repo, inject.DependencyProvider<RecentlyUsedRepository> store) {
        this.session = session;
        this.config = config;
        this.repo = repo;
        this.store = store;
    }

    public final EmptyTemplateViewModel create(EmptyTemplateViewState emptyTemplateViewState) {
        EventTracker eventTracker = session.get();
        UserState.LoggedInUser loggedInUser = config.get();
        TemplateRepository templateRepository = repo.get();
        RecentlyUsedRepository recentlyUsedRepository = store.get();
        // The arguments follow the same order as the local fetches above.
        return new EmptyTemplateViewModel(emptyTemplateViewState, eventTracker, loggedInUser, templateRepository, recentlyUsedRepository);
    }
}
