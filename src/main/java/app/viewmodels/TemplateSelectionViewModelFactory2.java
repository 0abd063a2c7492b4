package app.viewmodels;

import analytics.events.EventTracker;
import app.repository.RecentlyUsedRepository;
import app.repository.TemplateRepository;
import com.dropbox.hellosign.templates.impl.viewmodel.TemplateSelectionViewModel;

/**
 * Creates TemplateSelectionViewModel, pulling dependencies from the providers on each create call.
 */
public final class TemplateSelectionViewModelFactory2 {

  private final inject.DependencyProvider<RecentlyUsedRepository> repositoryProvider;
  private final inject.DependencyProvider<EventTracker> trackerProvider;
  private final inject.DependencyProvider<TemplateRepository> secondRepositoryProvider;

  public TemplateSelectionViewModelFactory2(inject.DependencyProvider<RecentlyUsedRepository> repositoryProvider,
                                            inject.DependencyProvider<EventTracker> trackerProvider, inject.DependencyProvider<TemplateRepository> secondRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
    this.secondRepositoryProvider = secondRepositoryProvider;
  }

  public final TemplateSelectionViewModel create(TemplateSelectionViewState initialState) {
    // The recently-used repository comes before the tracker, and the template repository after it.
    // This order must match the view model constructor.
    return new TemplateSelectionViewModel(initialState, repositoryProvider.get(), trackerProvider.get(), secondRepositoryProvider.get());
  }

}
