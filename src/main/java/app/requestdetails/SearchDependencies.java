/*
 * Holds ten typed providers for the home screen and turns a HomeViewState into a HomeViewModel.
 * createSearch resolves each provider once per call and passes the results, after the state, in
 * the order the constructor takes them, so constructor order, field assignment and view model
 * argument order all line up. Unlike ProfileDependencies and ReviewDependencies, every parameter
 * is typed, so swapping two providers of different types fails to compile. SearchViewModelFactory
 * calls createSearch with the state.
 */
package app.requestdetails;

import analytics.events.EventTracker;
import app.behavior.UserBehaviorStateProvider;
import app.model.UserState;
import app.signature.state.SignatureRefreshReducer;
import app.signature.state.SignatureRequestRepository;
import app.timer.PeriodicTaskScheduler;
import app.onboarding.OnboardingGating;
import app.onboarding.OnboardingUserStateInteractor;
import sign.repository.AccountInfoRepository;
import app.dialog2.ActivityDialogHost;
import providers.DependencyProvider;

public final class SearchDependencies {
    private final DependencyProvider<ActivityDialogHost> activityDialogHost;
    private final DependencyProvider<UserBehaviorStateProvider> behaviorStateProvider;
    private final DependencyProvider<OnboardingUserStateInteractor> checklistRepository;
    private final DependencyProvider<EventTracker> eventTracker;
    private final DependencyProvider<OnboardingGating> onboardingRepository;
    private final DependencyProvider<AccountInfoRepository> requestStore;
    private final DependencyProvider<SignatureRefreshReducer> signatureRefreshReducer;
    /**
     * This is the app.signature.state repository, matching the import, not the sign.repository
     * type that ReviewDependencies also uses.
     */
    private final DependencyProvider<SignatureRequestRepository> signatureRequestRepository;
    private final DependencyProvider<PeriodicTaskScheduler> taskScheduler;
    private final DependencyProvider<UserState.LoggedInUser> userState;

    public SearchDependencies(DependencyProvider<SignatureRequestRepository> dependencyProvider, DependencyProvider<SignatureRefreshReducer> dependencyProvider2, DependencyProvider<EventTracker> dependencyProvider3, DependencyProvider<PeriodicTaskScheduler> dependencyProvider4, DependencyProvider<UserState.LoggedInUser> dependencyProvider5, DependencyProvider<AccountInfoRepository> dependencyProvider6, DependencyProvider<OnboardingUserStateInteractor> dependencyProvider7, DependencyProvider<OnboardingGating> dependencyProvider8, DependencyProvider<ActivityDialogHost> dependencyProvider9, DependencyProvider<UserBehaviorStateProvider> dependencyProvider10) {
        this.signatureRequestRepository = dependencyProvider;
        this.signatureRefreshReducer = dependencyProvider2;
        this.eventTracker = dependencyProvider3;
        this.taskScheduler = dependencyProvider4;
        this.userState = dependencyProvider5;
        this.requestStore = dependencyProvider6;
        this.checklistRepository = dependencyProvider7;
        this.onboardingRepository = dependencyProvider8;
        this.activityDialogHost = dependencyProvider9;
        this.behaviorStateProvider = dependencyProvider10;
    }

    /**
     * Nothing is cached here: every call asks every provider again, so two home view models share
     * instances only if the providers themselves return shared ones.
     */
    public HomeViewModel createSearch(HomeViewState homeViewState) {
        SignatureRequestRepository signatureRequestRepository = this.signatureRequestRepository.get();
        SignatureRefreshReducer signatureRefreshReducer = this.signatureRefreshReducer.get();
        EventTracker eventTracker = this.eventTracker.get();
        PeriodicTaskScheduler periodicTaskScheduler = this.taskScheduler.get();
        UserState.LoggedInUser loggedInUser = this.userState.get();
        AccountInfoRepository requestStore = this.requestStore.get();
        OnboardingUserStateInteractor checklistRepository = this.checklistRepository.get();
        // The onboarding user-state interactor and onboarding gating come from separate providers
        // and go in as the eighth and ninth view model arguments.
        OnboardingGating onboardingRepository = this.onboardingRepository.get();
        ActivityDialogHost activityDialogHost = this.activityDialogHost.get();
        UserBehaviorStateProvider userBehaviorStateProvider = this.behaviorStateProvider.get();
        return new HomeViewModel(homeViewState, signatureRequestRepository, signatureRefreshReducer, eventTracker, periodicTaskScheduler, loggedInUser, requestStore, checklistRepository, onboardingRepository, activityDialogHost, userBehaviorStateProvider);
    }
}
