/*
 * Wires one signed-in user's home screens from the shared services passed to the constructor. A
 * few fields build long-lived helpers once, and two provider bundles feed the view-model
 * factories. viewModelCreators maps each home view model class to the creator that builds it, so a
 * screen finds its creator by class; the settings entry comes from SettingsGraph. Each inject
 * overload fills one screen's public fields: small helpers are built fresh per call, while the
 * formatter, repositories and navigators are handed out as the same objects. refresh asks the home
 * repository to fetch every signature request type.
 */
package com.dropbox.app.hellosign

import analytics.events.EventTracker
import app.api.SignatureRequestService
import app.behavior.UserBehaviorStateProvider
import app.coroutines.AppScope
import app.coroutines.DispatcherSet
import app.factories.NotificationAnalyticsTracker
import app.factories.NotificationPermissionInteractor
import app.iap.AccountRecord
import app.fragment.FragmentResultHandler
import app.model.UserState
import app.onboarding.OnboardingGating
import app.onboarding.OnboardingUserStateInteractor
import app.requestdetails.ChecklistModule
import app.requestdetails.DetailViewModelFactory
import app.requestdetails.HomeViewModel
import app.requestdetails.HsSettingsViewModel
import app.requestdetails.RemindSignersViewModel
import app.requestdetails.RemindSignersViewState
import app.requestdetails.RequestDetailsViewModel
import app.requestdetails.RequestListViewModel
import app.requestdetails.ReviewDependencies
import app.requestdetails.ReviewViewModelFactory
import app.requestdetails.SearchDependencies
import app.requestdetails.SearchViewModelFactory
import app.requestdetails.FeatureGraph
import app.signature.home.SignatureRequestChangeResolver
import app.timer.PeriodicTaskScheduler
import build.BuildInfo
import client.ViewModelCreator
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.hellosign.home.impl.view.DocUploadWelcomeFragment
import com.dropbox.hellosign.home.impl.view.HelloSignHomeActivity
import com.dropbox.hellosign.home.impl.view.HomeFragment
import com.dropbox.hellosign.home.impl.view.HsSettingsFragment
import com.dropbox.hellosign.home.impl.view.RequestDetailsFragment
import com.dropbox.hellosign.home.impl.view.RequestListFragment
import hellosign.api.CreationIntentFactory
import hellosign.format.RealSignatureRequestFormatter
import iap.launcher.IapUpgradeLauncher
import launcher.SignatureRequestLauncherNavigator
import listeners.CustomTabsContract
import listeners.HelloSignComponent
import providers.DependencyProvider
import saf.export.ExportStorage
import saf.export.RealSAFFileExporter
import sign.repository.AccountInfoRepository
import sign.repository.impl.HelloSignSignaturesRepository
import sign.repository.impl.SignTemplatesRepository
import sign.repository.impl.SignatureRequestDownloader
import ui.snackbar.SnackbarController
import app.signature.state.SignatureRequestRepository as HomeSignatureRequests

/**
 * The home screens' component for one signed-in user, made by HelloSignHomeActivity through
 * [HelloSignComponent.HelloSignComponentFactory]: the fields its screens inject and the creators
 * of their view models.
 */
internal class HomeGraph(
    private val application: HelloSignApplication,
    private val buildInfo: BuildInfo,
    private val user: UserState.LoggedInUser,
    private val eventTracker: EventTracker,
    private val taskScheduler: PeriodicTaskScheduler,
    private val dispatchers: DispatcherSet,
    private val service: SignatureRequestService,
    private val accountInfo: AccountInfoRepository,
    private val homeRequests: HomeSignatureRequests,
    private val onboarding: OnboardingUserStateInteractor,
    private val onboardingGating: OnboardingGating,
    private val notificationPermissions: NotificationPermissionInteractor,
    private val userBehavior: UserBehaviorStateProvider,
    private val exportStorage: ExportStorage,
    private val creationIntents: CreationIntentFactory,
    private val templateCreation: FragmentResultHandler,
    private val iapNavigator: IapUpgradeLauncher,
    private val settings: SettingsGraph,
) : HelloSignComponent {

    /**
     * One formatter over the app's resources, handed to the home, request list and request details
     * fragments alike.
     */
    private val formatter = RealSignatureRequestFormatter(application.resources)
    /**
     * A single signatures repository serves the review bundle, its downloader, the snackbar
     * controller and every remind-signers view model, so they all work on the same instance.
     */
    private val signatures = HelloSignSignaturesRepository(dispatchers, service)

    /**
     * Wraps a lambda as a DependencyProvider that runs the lambda again on each lookup. A lambda
     * that returns a field hands out that one object every time, while one that constructs, such
     * as SignatureRequestChangeResolver(), yields a new object per lookup.
     */
    private fun <T> provider(value: () -> T) = DependencyProvider<T> { value() }

    /**
     * Bundle for SearchViewModelFactory below; apart from the change resolver, every provider
     * returns one of this graph's own fields.
     */
    private val search = SearchDependencies(
        provider { homeRequests }, provider { SignatureRequestChangeResolver() }, provider { eventTracker },
        provider { taskScheduler }, provider { user }, provider { accountInfo }, provider { onboarding },
        provider { onboardingGating }, provider { notificationPermissions }, provider { userBehavior },
    )

    /**
     * Bundle for ReviewViewModelFactory. The downloader, change resolver and analytics tracker
     * providers construct new objects on each lookup, the downloader over the shared signatures
     * repository and a new exporter.
     */
    private val review = ReviewDependencies(
        provider { eventTracker },
        provider { SignatureRequestDownloader(signatures, RealSAFFileExporter(application, dispatchers)) },
        provider { application.resources }, provider { exportStorage }, provider { signatures }, provider { AppScope },
        provider { taskScheduler }, provider { homeRequests }, provider { SignatureRequestChangeResolver() },
        provider { userBehavior }, provider { notificationPermissions }, provider { NotificationAnalyticsTracker(eventTracker, user) },
    )

    /**
     * Each factory's get() runs here once, while the graph is constructed, so the creators live as
     * long as the graph. The casts are unchecked because generic types are erased at runtime; they
     * only let differently typed creators share one map. The request list's snackbar controller
     * takes deps.DependencyProvider lambdas, a different type from the one provider() makes.
     */
    @Suppress("UNCHECKED_CAST")
    override val viewModelCreators: Map<Class<out MavericksViewModel<*>>, ViewModelCreator<MavericksState>> = mapOf(
        HomeViewModel::class.java to SearchViewModelFactory.newInstance(search).get() as ViewModelCreator<MavericksState>,
        RequestListViewModel::class.java to DetailViewModelFactory.newInstance(
            SnackbarController(deps.DependencyProvider { signatures }, deps.DependencyProvider { eventTracker }),
        ).get() as ViewModelCreator<MavericksState>,
        RequestDetailsViewModel::class.java to ReviewViewModelFactory.newInstance(review).get() as ViewModelCreator<MavericksState>,
        RemindSignersViewModel::class.java to ViewModelCreator<MavericksState> {
            // The state is cast to RemindSignersViewState, so this creator expects that state
            // type; each view model it makes gets a new FeatureGraph over the shared signatures
            // repository.
            FeatureGraph(provider { signatures }).createSummaryScreen(it as RemindSignersViewState)
        },
        HsSettingsViewModel::class.java to settings.viewModelCreator(user, accountInfo),
    )

    /**
     * Each call gives the activity a new NotificationAnalyticsTracker for this user.
     */
    override fun inject(hsHomeActivity: HelloSignHomeActivity) {
        hsHomeActivity.eventListener = NotificationAnalyticsTracker(eventTracker, user)
        hsHomeActivity.buildInfo = buildInfo
    }

    /**
     * The launcher navigator and custom-tabs contract are new per call; every other field set here
     * is a graph field shared with other screens.
     */
    override fun inject(homeFragment: HomeFragment) {
        homeFragment.helloSignUser = user
        homeFragment.templateSignatureRequestNavigator = templateCreation
        homeFragment.signatureRequestLauncherNavigator = SignatureRequestLauncherNavigator()
        homeFragment.signatureRequestNavigator = creationIntents
        homeFragment.signDocumentContract = CustomTabsContract()
        homeFragment.onboardingGating = onboardingGating
        homeFragment.notificationPermissionInteractor = notificationPermissions
        homeFragment.displayTextCreator = formatter
        homeFragment.iapNavigator = iapNavigator
    }

    override fun inject(uploadWelcomeFragment: DocUploadWelcomeFragment) {
        // Built anew on each injection, with a new templates repository on each lookup of its
        // provider.
        val checklist = ChecklistModule(
            provider { user }, provider { accountInfo }, provider { SignTemplatesRepository(service, dispatchers) },
            provider { onboarding }, provider { eventTracker },
        )
        // The factory ignores modelClass: whatever class is asked for, it returns checklist.get()
        // cast to T, so the fragment must request only the checklist's view model type.
        uploadWelcomeFragment.viewModelFactory = object : androidx.lifecycle.ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = checklist.get() as T
        }
        uploadWelcomeFragment.signatureRequestNavigator = creationIntents
        uploadWelcomeFragment.helloSignUser = user
        uploadWelcomeFragment.templateSignatureRequestNavigator = templateCreation
    }

    /**
     * Settings has its own graph; this passes it the user and the upgrade launcher that home
     * holds.
     */
    override fun inject(settingsFragment: HsSettingsFragment) = settings.inject(settingsFragment, user, iapNavigator)

    /**
     * Shares the formatter with home and the request list, and gets its own custom-tabs contract.
     */
    override fun inject(requestDetailsFragment: RequestDetailsFragment) {
        requestDetailsFragment.displayTextCreator = formatter
        requestDetailsFragment.signDocumentContract = CustomTabsContract()
        requestDetailsFragment.notificationPermissionInteractor = notificationPermissions
    }

    override fun inject(requestListFragment: RequestListFragment) {
        requestListFragment.displayTextCreator = formatter
    }

    /** Reloads every list that home shows. */
    override fun refresh() {
        // values() lists every SignatureRequestType and the spread passes them as varargs, so a
        // new enum constant is fetched here too.
        homeRequests.fetchSignatureRequests(*com.dropbox.hellosign.api.api.model.SignatureRequestType.values())
    }
}

/**
 * What a signed-in user's component makes under `create()` for an activity: home's component and
 * the upgrade screen's, which both look that factory up in the user's component.
 */
internal interface UserScreenComponents : HelloSignComponent, AccountRecord, templates.TemplatesComponent
