/*
 * Adapts TemplateCreationProvider to ViewModelCreator: createFactory wraps a new adapter in an
 * InstanceFactory, and create delegates.
 */
package app.viewmodels;

import com.airbnb.mvrx.MavericksState;
import app.templatecreation.TemplateCreationProvider;
import client.ViewModelCreator;
import di.InstanceFactory;

public final class ProfileViewModelFactory implements ViewModelCreator {
  private final TemplateCreationProvider delegate;

  ProfileViewModelFactory(TemplateCreationProvider delegate) {
    this.delegate = delegate;
  }

  public static InstanceFactory createFactory(final TemplateCreationProvider delegate) {
    return InstanceFactory.of(new ProfileViewModelFactory(delegate));
  }

  @Override
  public final com.airbnb.mvrx.MavericksViewModel create(MavericksState viewstate) {
    // Any state other than TemplateCreationViewState throws ClassCastException.
    return delegate.create((TemplateCreationViewState) viewstate);
  }
}
