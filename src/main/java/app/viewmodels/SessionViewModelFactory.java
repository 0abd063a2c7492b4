/*
 * Adapts CcEmailsProvider to ViewModelCreator: createFactory wraps a new adapter in an
 * InstanceFactory, and create delegates.
 */
package app.viewmodels;

import com.airbnb.mvrx.MavericksState;
import client.ViewModelCreator;
import di.InstanceFactory;

public final class SessionViewModelFactory implements ViewModelCreator
{
    private final CcEmailsProvider delegate;
    
    SessionViewModelFactory(final CcEmailsProvider delegate) {
        this.delegate = delegate;
    }
    
    public static InstanceFactory createFactory(final CcEmailsProvider provider) {
        return InstanceFactory.of(new SessionViewModelFactory(provider));
    }
    
    @Override
    public final com.airbnb.mvrx.MavericksViewModel create(final MavericksState screenState) {
        // The state must be CcViewState, or the cast throws ClassCastException.
        return this.delegate.create((CcViewState)screenState);
    }
}
