/*
 * Adapts TemplateSelectionViewModelFactory2 to ViewModelCreator: createFactory wraps a new adapter
 * in an InstanceFactory, and create delegates.
 */
package app.viewmodels;

import com.airbnb.mvrx.MavericksState;
import client.ViewModelCreator;
import di.InstanceFactory;

public final class TemplateViewModelFactory implements ViewModelCreator {
  private final TemplateSelectionViewModelFactory2 delegate;

  TemplateViewModelFactory(TemplateSelectionViewModelFactory2 delegate) {
    this.delegate = delegate;
  }

  public static InstanceFactory createFactory(final TemplateSelectionViewModelFactory2 delegate) {
    return InstanceFactory.of(new TemplateViewModelFactory(delegate));
  }

  @Override
  public final com.airbnb.mvrx.MavericksViewModel create(MavericksState viewstate) {
    // Any state other than TemplateSelectionViewState throws ClassCastException.
    return delegate.create((TemplateSelectionViewState) viewstate);
  }
}
