/*
 * Builds a ReviewAndSendSignatureViewModel from its initial state and four dependencies: two
 * signature request repositories from different packages, an event tracker, and an onboarding user
 * state interactor. Each dependency is fetched from its provider whenever create runs.
 */
package app.viewmodels;

import analytics.events.EventTracker;
import app.onboarding.OnboardingUserStateInteractor;
import sign.repository.SignatureRequestRepository;

public final class OverviewProvider  {

    private final inject.DependencyProvider<SignatureRequestRepository> repositoryProvider;
    private final inject.DependencyProvider<EventTracker> trackerProvider;
    /**
     * Has the same simple name as the sign.repository type in repositoryProvider, so it must be
     * fully qualified here.
     */
    private final inject.DependencyProvider<app.signature.state.SignatureRequestRepository> stateRepositoryProvider;
    private final inject.DependencyProvider<OnboardingUserStateInteractor> gaProvider;

    public OverviewProvider(inject.DependencyProvider<SignatureRequestRepository> repositoryProvider, inject.DependencyProvider<EventTracker> trackerProvider, inject.DependencyProvider<app.signature.state.SignatureRequestRepository> stateRepositoryProvider, inject.DependencyProvider<OnboardingUserStateInteractor> gaProvider) {
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
        this.stateRepositoryProvider = stateRepositoryProvider;
        this.gaProvider = gaProvider;
    }

    public final ReviewAndSendSignatureViewModel create(ReviewAndSendSignatureViewState state) {
        // The two repository types differ, so the compiler checks the order of the repository
        // arguments against the constructor.
        return new ReviewAndSendSignatureViewModel(state, repositoryProvider.get(), trackerProvider.get(), stateRepositoryProvider.get(), gaProvider.get());
    }

}
