/*
 * Adapts DetailProvider to ViewModelCreator: createFactory wraps a new adapter in an
 * InstanceFactory, and create delegates.
 */
package app.viewmodels;

import com.airbnb.mvrx.MavericksState;
import client.ViewModelCreator;
import di.InstanceFactory;

public final class DetailViewModelFactory implements ViewModelCreator {
  private final DetailProvider delegate;

  DetailViewModelFactory(DetailProvider delegate) {
    this.delegate = delegate;
  }

  public static InstanceFactory createFactory(final DetailProvider delegate) {
    return InstanceFactory.of(new DetailViewModelFactory(delegate));
  }

  @Override
  public final com.airbnb.mvrx.MavericksViewModel create(MavericksState viewstate) {
    // A state of any other type throws ClassCastException here.
    return delegate.create((AddSignersViewState) viewstate);
  }
}
