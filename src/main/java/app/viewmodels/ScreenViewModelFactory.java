/*
 * Adapts OverviewProvider to ViewModelCreator: createFactory wraps a new adapter in an
 * InstanceFactory, and create delegates.
 */
package app.viewmodels;

import com.airbnb.mvrx.MavericksState;
import client.ViewModelCreator;
import di.InstanceFactory;

public final class ScreenViewModelFactory implements ViewModelCreator
{
    private final OverviewProvider delegate;
    
    ScreenViewModelFactory(final OverviewProvider delegate) {
        this.delegate = delegate;
    }
    
    public static InstanceFactory createFactory(final OverviewProvider overviewProvider) {
        return InstanceFactory.of(new ScreenViewModelFactory(overviewProvider));
    }
    
    @Override
    public final com.airbnb.mvrx.MavericksViewModel create(final MavericksState screenState) {
        // Any state other than ReviewAndSendSignatureViewState throws ClassCastException.
        return this.delegate.create((ReviewAndSendSignatureViewState)screenState);
    }
}
