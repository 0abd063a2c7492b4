package app.viewmodels;

import androidx.camera.core.impl.s0_2;
import com.airbnb.mvrx.MavericksState;
import client.ViewModelCreator;
import di.InstanceHolder;

/**
 * Casts the screen state to CcViewState before handing it to the delegate, so any other state type
 * throws ClassCastException.
 */
public final class SessionViewModelFactory implements ViewModelCreator
{
    private final s0_2 delegate;
    
    SessionViewModelFactory(final s0_2 delegate) {
        this.delegate = delegate;
    }
    
    public static InstanceHolder createFactory(final s0_2 provider) {
        return InstanceHolder.of(new SessionViewModelFactory(provider));
    }
    
    @Override
    public final com.airbnb.mvrx.MavericksViewModel create(final MavericksState screenState) {
        return this.delegate.b((CcViewState)screenState);
    }
}
