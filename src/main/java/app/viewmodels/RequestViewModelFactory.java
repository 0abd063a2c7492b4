/*
 * Adapts ProcessorProvider to ViewModelCreator for the empty template screen; unlike the other
 * adapters, createFactory wraps it in an InstanceHolder.
 */
package app.viewmodels;

import com.airbnb.mvrx.MavericksState;
import client.ViewModelCreator;
import di.InstanceHolder;

public final class RequestViewModelFactory implements ViewModelCreator
{
    private final ProcessorProvider delegate;
    
    RequestViewModelFactory(final ProcessorProvider delegate) {
        this.delegate = delegate;
    }
    
    public static InstanceHolder createFactory(final ProcessorProvider processorProvider) {
        return InstanceHolder.of(new RequestViewModelFactory(processorProvider));
    }
    
    @Override
    public final com.airbnb.mvrx.MavericksViewModel create(final MavericksState screenState) {
        // The state must be EmptyTemplateViewState, or the cast throws ClassCastException.
        return this.delegate.create((EmptyTemplateViewState)screenState);
    }
}
