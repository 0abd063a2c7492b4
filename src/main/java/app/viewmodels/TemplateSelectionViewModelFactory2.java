/*
 * Builds a TemplateSelectionViewModel from its initial state plus a templates repository, an event
 * tracker and an account info repository. Each dependency is fetched from its injected provider on
 * every create call, so the providers decide whether instances are shared.
 */
package app.viewmodels;

import analytics.events.EventTracker;
import sign.repository.AccountInfoRepository;
import sign.repository.TemplatesRepository;
import com.dropbox.hellosign.templates.impl.viewmodel.TemplateSelectionViewModel;

public final class TemplateSelectionViewModelFactory2 {

  private final inject.DependencyProvider<TemplatesRepository> repositoryProvider;
  private final inject.DependencyProvider<EventTracker> trackerProvider;
  /**
   * Supplies the account info repository; the name only marks it as the second repository.
   */
  private final inject.DependencyProvider<AccountInfoRepository> secondRepositoryProvider;

  public TemplateSelectionViewModelFactory2(inject.DependencyProvider<TemplatesRepository> repositoryProvider,
                                            inject.DependencyProvider<EventTracker> trackerProvider, inject.DependencyProvider<AccountInfoRepository> secondRepositoryProvider) {
    // Each field stores its provider unchanged, and no null check is made.
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
    this.secondRepositoryProvider = secondRepositoryProvider;
  }

  public final TemplateSelectionViewModel create(TemplateSelectionViewState initialState) {
    // The templates repository comes before the tracker, and the account info repository after it.
    // This order must match the view model constructor.
    return new TemplateSelectionViewModel(initialState, repositoryProvider.get(), trackerProvider.get(), secondRepositoryProvider.get());
  }

}
