/*
 * Adapts FeatureGraph to ViewModelCreator: createFactory wraps a new adapter in an
 * InstanceFactory.
 */
package app.viewmodels;

import com.airbnb.mvrx.MavericksState;
import app.requestdetails.FeatureGraph;
import client.ViewModelCreator;
import di.InstanceFactory;

public final class SettingsViewModelFactory implements ViewModelCreator {
  private final FeatureGraph delegate;

  SettingsViewModelFactory(FeatureGraph delegate) {
    this.delegate = delegate;
  }

  public static InstanceFactory createFactory(final FeatureGraph delegate) {
    return InstanceFactory.of(new SettingsViewModelFactory(delegate));
  }

  @Override
  public final com.airbnb.mvrx.MavericksViewModel create(MavericksState viewstate) {
    // Delegates to createPaymentsScreen, and a state other than SignatureSentViewState throws
    // ClassCastException.
    return delegate.createPaymentsScreen((SignatureSentViewState) viewstate);
  }
}
