/*
 * Builds an AddSignersViewModel from an initial view state, fetching a signer validator and an
 * event tracker from their providers.
 */
package app.viewmodels;

import analytics.events.EventTracker;
import app.signing.ui.SignerValidator;

public final class DetailProvider {

  private final inject.DependencyProvider<SignerValidator> validatorProvider;
  private final inject.DependencyProvider<EventTracker> trackerProvider;

  public DetailProvider(inject.DependencyProvider<SignerValidator> validatorProvider, inject.DependencyProvider<EventTracker> trackerProvider) {
    this.validatorProvider = validatorProvider;
    this.trackerProvider = trackerProvider;
  }

  public final AddSignersViewModel create(AddSignersViewState initialState) {
    // The providers are queried on each call, so whether view models share instances depends on
    // the providers.
    return new AddSignersViewModel(initialState, validatorProvider.get(), trackerProvider.get());
  }
}
