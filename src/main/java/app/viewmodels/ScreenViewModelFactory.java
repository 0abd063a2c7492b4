package app.viewmodels;

import com.airbnb.mvrx.MavericksState;
import client.ViewModelCreator;
import di.InstanceHolder;

/**
 * Hands ReviewAndSendSignatureViewState to OverviewProvider. Any other state type throws
 * ClassCastException in create.
 */
public final class ScreenViewModelFactory implements ViewModelCreator
{
    private final OverviewProvider delegate;
    
    ScreenViewModelFactory(final OverviewProvider delegate) {
        this.delegate = delegate;
    }
    
    public static InstanceHolder createFactory(final OverviewProvider overviewProvider) {
        return InstanceHolder.of(new ScreenViewModelFactory(overviewProvider));
    }
    
    @Override
    public final com.airbnb.mvrx.MavericksViewModel create(final MavericksState screenState) {
        return this.delegate.create((ReviewAndSendSignatureViewState)screenState);
    }
}
