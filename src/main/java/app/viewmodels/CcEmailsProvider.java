package app.viewmodels;

import analytics.events.EventTracker;

/**
 * Creates CcEmailsViewModel. The tracker is pulled from its provider on each create call.
 */
public final class CcEmailsProvider {
    private final inject.DependencyProvider<EventTracker> trackerProvider;

    public CcEmailsProvider(inject.DependencyProvider<EventTracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public final CcEmailsViewModel create(CcViewState state) {
        return new CcEmailsViewModel(state, trackerProvider.get());
    }
}
