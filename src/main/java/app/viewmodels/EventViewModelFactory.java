/*
 * Adapts MergeFieldsProvider to ViewModelCreator so that generic Mavericks state can produce a
 * merge-fields view model; createFactory wraps a new adapter in an InstanceFactory.
 */
package app.viewmodels;

import com.airbnb.mvrx.MavericksState;
import app.mergefields.MergeFieldsProvider;
import client.ViewModelCreator;
import di.InstanceFactory;

public final class EventViewModelFactory implements ViewModelCreator
{
    private final MergeFieldsProvider delegate;
    
    EventViewModelFactory(final MergeFieldsProvider delegate) {
        this.delegate = delegate;
    }
    
    public static InstanceFactory createFactory(final MergeFieldsProvider mergeFieldsProvider) {
        return InstanceFactory.of(new EventViewModelFactory(mergeFieldsProvider));
    }
    
    @Override
    public final com.airbnb.mvrx.MavericksViewModel create(final MavericksState screenState) {
        // The cast assumes the caller passes MergeFieldsViewState; any other state throws
        // ClassCastException.
        return this.delegate.create((MergeFieldsViewState)screenState);
    }
}
