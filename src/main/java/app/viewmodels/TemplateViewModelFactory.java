package app.viewmodels;

import com.airbnb.mvrx.MavericksState;
import client.ViewModelCreator;
import di.InstanceHolder;

/**
 * Routes TemplateSelectionViewState to TemplateSelectionViewModelFactory2. Other state types throw
 * ClassCastException at the cast in create.
 */
public final class TemplateViewModelFactory implements ViewModelCreator {
  private final TemplateSelectionViewModelFactory2 delegate;

  TemplateViewModelFactory(TemplateSelectionViewModelFactory2 delegate) {
    this.delegate = delegate;
  }

  public static InstanceHolder createFactory(final TemplateSelectionViewModelFactory2 delegate) {
    return InstanceHolder.of(new TemplateViewModelFactory(delegate));
  }

  @Override
  public final com.airbnb.mvrx.MavericksViewModel create(MavericksState viewstate) {
    return delegate.create((TemplateSelectionViewState) viewstate);
  }
}
