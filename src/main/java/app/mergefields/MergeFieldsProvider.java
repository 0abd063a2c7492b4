package app.mergefields;

import analytics.events.EventTracker;
import app.viewmodels.MergeFieldsViewModel;
import app.viewmodels.MergeFieldsViewState;

/**
 * Creates MergeFieldsViewModel. The tracker is pulled from its provider on each create call.
 */
public final class MergeFieldsProvider {
    private final inject.DependencyProvider<EventTracker> trackerProvider;

    public MergeFieldsProvider(inject.DependencyProvider<EventTracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public final MergeFieldsViewModel create(MergeFieldsViewState state) {
        return new MergeFieldsViewModel(state, trackerProvider.get());
    }
}
