package com.dropbox.app.hellosign

import analytics.events.SinkHolder
import feedback.viewmodel.FeedbackFragmentInjector
import app.bugreport.NoAuthUserDependencies
import app.feedback.FeedbackV2GateImpl
import app.feedback.GatedFeedbackLauncher
import app.signing.feedback.FeedbackLauncherFactory
import feedback.viewmodel.FeedbackComponentProvider
import com.dropbox.common.android.feedback.view.v2.FeedbackFragment
import android.app.NotificationChannel
import android.app.NotificationManager
import app.api.SignatureRequestService
import app.bundle.BundleParser
import app.cache2.FileCache
import app.config.ConfigProvider
import app.crash.CrashReporter
import app.devicepolicy.TimingSourceImpl
import app.device.DeviceIdentifierStore
import app.envconfig.AndroidDeviceInfo
import app.di4.AmplitudeExperimentInitializer
import app.di4.ExperimentSubscriber
import app.di4.VariantLogger
import app.build.BuildConfig
import app.events.EventChannel
import app.events.RealEventChannel
import app.experiment.ApiKeyExperimentFetcher
import app.experiment.ExperimentClientStore
import app.factories.RealNotificationTokenInteractor
import app.factories.RealNotificationUserServicesInitializer
import app.features.FeatureDataCache
import app.features.FeatureRepository
import app.features.gating.FeatureGatingRepositoryData
import app.gating.AuthTalreRel
import app.gating.NoOpOverride
import app.hellosign.HelloSignSignatureRequestRepository
import app.resource.GsonHolder
import app.talrerel.DefaultTalreRelProvider
import app.talrerel.SingletonTalreRelProvider
import app.talrerel.UserTalreRelProvider
import app.talrerel.VariantNameComparator
import com.dropbox.hellosign.notification.impl.service.FirebaseNotificationsService
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import notification.GooglePlayAvailabilityChecker
import notification.NotificationsServiceInjector
import notification.RealFirebaseTokenExtractor
import notification.navigation.RequestDetailsPendingIntentFactory
import notificationfactory.RealNotificationFactory
import usernotification.UserNotificationSubscriber
import app.dialog2.SuspendTask
import sign.repository.AccountInfoRepository
import sign.repository.impl.HsAccountInfoRepository
import analytics.factory.AnalyticsProvider
import androidx.room.Room
import com.dropbox.common.android.analytics_impl.debug.PluginDatabase
import analytics4.AdjustEnvironment
import analytics4.DbxAdjustConfig
import analytics4.DbxAdjustTracker
import app.activity.ActivityCallbackFactory
import app.activity.BackStackCallbackFactory
import app.adjust.RealInstallReferrerInteractor
import app.auth4.AuthService
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.net.ConnectivityManager
import app.coroutines.AppScope
import app.iap.AccountRecord
import app.iap.HsIapUpgradeActivityComponent
import app.iap.IapUpgradeGraph
import com.dropbox.hellosign.iap.impl.view.HsIapUpgradeActivity
import app.coroutines.DefaultDispatcherSet
import app.coroutines.DispatcherSet
import app.coroutines.UserScope
import app.devicepolicy.DevicePolicyAdmins
import app.devicepolicy.DevicePolicyChecker
import app.docgen.DocScannerSetup
import app.docgen.PdfDocumentGenerator
import app.docgen.RealDocScannerDependencyLocator
import app.permission.DefaultRationaleDialogBuilder
import app.permission.PermissionManager
import app.permission.PermissionManagerImpl
import app.permission.PermissionProcessorFactory
import app.scanner.ScannerIntents
import auth3.SafePackageManager
import com.dropbox.core.docscanner_new.DocumentScannerManager
import com.dropbox.core.docscanner_new.DocumentScanner as ScannerApi
import app.di3.AppComponent as ScannerComponent
import java.io.File
import java.time.Clock
import saf.export.RealExportStorage
import signpdf.SignPdfDocumentGenerator
import valvono.session.DocumentScanner
import valvono.settings.EnhancementStore
import valvono.settings.SharedPreferencesEnhancementStore
import app.crashreport.CrashReportingStartupTask
import app.factories.NotificationPermissionInteractor
import templates.TemplateCreationNavigator
import app.onboarding.OnboardingGating
import app.usage.SignatureRequestCounter
import app.usage.SignatureRequestPrefs
import listeners.HelloSignComponent
import app.crashreport.RealCrashReporterWiring
import app.crashreport.RealCrashReportingSetup
import app.di.BugsnagConfigProvider
import app.di.ServiceBindings
import app.di.ReportSenderTask
import app.signers.LoggedInUserMapper
import hellosign.auth.HsUserInitializer
import app.inject2.InstallReferrerFetcher
import app.session.DeviceInfoUploader
import app.session.LogInitializer
import app.session.RealUserComponentManager
import app.session.SkeletonUser
import app.session.UserComponent
import app.session.UserComponentManager
import app.signers.UserSetSource
import app.storage.InstallReferrerStorage
import app.tasks.Priority
import app.tasks.ItemSource
import app.tasks.PriorityTask
import app.tasks.TaskListener
import auth.di.HelloSignAuthComponent
import auth.ui.AuthComponent
import com.dropbox.common.account_selection.wiring.AccountSelectionSubcomponent
import build.BuildInfo
import build.BuildType
import app.sharereceiver2.ShareReceiverComponent
import app.sharereceiver2.ShareReceiverInjection
import app.sharereceiver2.ShareReceiverListener
import client.ClientComponent
import creation.HelloSignCreationGraph
import creation.HelloSignCreationSubcomponent
import embedded.signing.SignFragmentHolder
import hellosign.creation.HelloSignCreationIntentFactory
import com.dropbox.common.skeleton.core.RealActionTimeChangedMonitor
import di.HelloSignModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's component, written as plain code: it constructs the app-scoped classes once and hands
 * them to the screens that look them up through `app.session`.
 */
interface HelloSignAppComponent : ClientComponent, AuthComponent.ComponentFactory, AccountSelectionSubcomponent.Provider {

    override fun create(): SignInComponent

    class Impl(module: HelloSignModule, private val application: HelloSignApplication) : HelloSignAppComponent, NotificationsServiceInjector,
        FeedbackComponentProvider.ParentComponent, FeedbackFragmentInjector, ShareReceiverComponent.Builder, NoAuthUserDependencies {

        override val userStore: UserSetSource = module.provideUserStore()

        override val callbackFactories: Set<ActivityCallbackFactory> by lazy {
            setOf(BackStackCallbackFactory(), PermissionProcessorFactory(permissionManager),
                FeedbackLauncherFactory(buildInfo, feedbackGraph.feedbackManager, feedbackLauncher))
        }

        /** Opens feedback v1 or v2 by the v2 gate: a shake's report and settings' feedback row. */
        val feedbackLauncher by lazy { GatedFeedbackLauncher(FeedbackV2GateImpl(gates)) }

        override val hub: SinkHolder = AnalyticsProvider.analyticsComponent

        /** An internal build: it runs against the development stand-ins and, unlike a debug build, reads the gates that the experiment service sets. */
        val buildInfo = BuildInfo(BuildType.ALPHA, false)

        private val adjustTracker = DbxAdjustTracker(
            DbxAdjustConfig(
                environment = if (buildInfo.isDebugBuild) AdjustEnvironment.SANDBOX else AdjustEnvironment.PRODUCTION,
            ),
        )

        private val installReferrerInteractor = RealInstallReferrerInteractor(
            application,
            adjustTracker,
            InstallReferrerFetcher(application),
            InstallReferrerStorage(application),
        )

        /** The device's description that the API requests send, one for the app. */
        private val deviceInfo by lazy { AndroidDeviceInfo(application) }

        override val startupTasks: Set<PriorityTask>
            get() = setOf(
                // The device id goes on the app's device info, which the login, feedback and store requests send.
                DeviceInfoUploader(DeviceIdentifierStore(application), deviceInfo),
                CrashReportingStartupTask(
                    RealCrashReportingSetup(RealCrashReporterWiring(BugsnagConfigProvider(), ServiceBindings()), application),
                ),
                RealActionTimeChangedMonitor(application, hub.getSink()),
                // The experiment service's client, before any gate repository fetches through it; it fetches the app's gates.
                AmplitudeExperimentInitializer(experimentClients, application, gates, BuildConfig.AmplitudeExperimentKey),
                // The gates' update: a stale cache fetches again, and a failed update is logged.
                LogInitializer({ gates }, VariantLogger()),
                // The debug log store takes the events the app logs, for the log viewer.
                object : PriorityTask {
                    override fun run() {
                        AnalyticsProvider.analyticsLogger.attach(
                            Room.databaseBuilder(application, PluginDatabase::class.java, "debug_log.db").build().logDao(),
                        )
                    }
                },
                // The report sender, with the configured environment.
                ReportSenderTask(application),
                // The account repository's stored user goes into the user store.
                HsUserInitializer(userStore, accountRepository, LoggedInUserMapper),
                // The signed-in users' components, and the listeners they hold, start with the app.
                object : PriorityTask {
                    override fun run() {
                        userComponentManager
                    }
                },
                // The install referrer is read once, off the start path, and reported to Adjust.
                object : PriorityTask {
                    override val priority = Priority.LOW

                    override fun run() {
                        AppScope.launch { installReferrerInteractor.execute() }
                    }
                },
                // The document scanner prepares its working directory on its own thread, so it is
                // ready before the first scan.
                object : PriorityTask {
                    override val priority = Priority.LOW

                    override fun run() {
                        documentScanner
                    }
                },
            )

        internal val authGraph by lazy { AuthGraph(application, buildInfo, hub.getSink()) }

        private val accountRepository by lazy { authGraph.repository(userStore) }

        /** The login screens' services (LoginActivity's injector is built from them). */
        internal val loginGraph by lazy { LoginGraph(application, { authGraph }, hub, { gates }, deviceInfo) }

        /** The sign-in service of the launcher's screens. */
        val authService: AuthService by lazy { authGraph.authService(accountRepository, adjustTracker) }

        private val authComponents by lazy {
            HelloSignAuthComponent.Factory(
                application,
                authService,
                authGraph::dropboxTokenForUser,
                application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty(),
            )
        }

        /** The sign-in screens' component, one per AuthActivity or account picker. */
        override fun create(): SignInComponent = SignInComponent(authComponents.create(), authGraph.accountSelection)

        /** The experiment service's client, set by the startup's initializer. */
        private val experimentClients = ExperimentClientStore()

        /** Feature gates kept in a file of the app's, refreshed from the experiment service under [name]. */
        private fun featureRepository(name: String, file: File) = FeatureRepository(
            name,
            ApiKeyExperimentFetcher(name, experimentClients),
            // A first start writes empty gates.
            FeatureDataCache(FileCache<FeatureGatingRepositoryData>(file.apply { if (!exists()) writeText("{}") }, Schedulers.io(), Schedulers.io(), GsonHolder.gson), Schedulers.io()),
            TimingSourceImpl(),
            CrashReporter,
            24,
        )

        /** The feature gates that need no signed-in user. */
        val gates: DefaultTalreRelProvider by lazy {
            SingletonTalreRelProvider(
                featureRepository(application.packageName, File(application.filesDir, "featuregating.json")),
                VariantLogger(),
                VariantNameComparator(),
            )
        }

        /** Push messages, from the messaging service to the signed-in user's notification subscriber. */
        val notificationEvents: EventChannel = RealEventChannel()

        override fun inject(firebaseNotificationsService: FirebaseNotificationsService) {
            firebaseNotificationsService.notificationPublisher = notificationEvents
            firebaseNotificationsService.deviceRegistrar = AppScope
            firebaseNotificationsService.talreRelInteractor = gates
            firebaseNotificationsService.notificationManager = application.getSystemService(NotificationManager::class.java)!!
            firebaseNotificationsService.notificationChannel = NotificationChannel(
                application.getString(R.string.notification_channel_id),
                application.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT,
            )
        }

        private val feedbackGraph by lazy { FeedbackGraph(application, hub.getSink(), buildInfo, authGraph.httpClient, deviceInfo) }

        override fun createComponent(): FeedbackComponentProvider = feedbackGraph.createComponent()

        override fun inject(fragment: FeedbackFragment) = feedbackGraph.inject(fragment)

        // The v1 feedback screen without a signed-in user (a shake's report) takes the app's feedback dependencies.
        override val analyticsLogger get() = feedbackGraph.analyticsLogger
        override val apiClient get() = feedbackGraph.apiClient
        override val authStore get() = feedbackGraph.authStore
        override val feedbackManager get() = feedbackGraph.feedbackManager
        override val urlProvider get() = feedbackGraph.urlProvider
        override val client get() = feedbackGraph.client

        override val userComponentManager: UserComponentManager by lazy {
            RealUserComponentManager(UserFactory(), AppScope, Dispatchers.Main, userStore)
        }

        /** Runtime permissions; every BaseActivity hands it its permission results. */
        internal val permissionManager: PermissionManager by lazy {
            PermissionManagerImpl(
                application, hub.getSink(), SafePackageManager(application.packageManager),
                DevicePolicyAdmins(application.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager, DevicePolicyChecker()),
                DefaultRationaleDialogBuilder(),
            )
        }

        /** The document scanner and what its screens share, one each per app. */
        private val documentScanner by lazy {
            DocumentScanner(
                DocumentScannerManager(), File(application.cacheDir, "docscanner").apply { mkdir() }, authGraph.eventTracker,
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager, RealExportStorage(application), Clock.systemDefaultZone(),
            )
        }
        private val scannerSetup by lazy { RealDocScannerDependencyLocator(application) }
        private val enhancementStore by lazy {
            SharedPreferencesEnhancementStore(application.getSharedPreferences("docscanner", Context.MODE_PRIVATE))
        }

        /** The share receiver's component: it checks the sign-in and hands the shared file to the creation flow. */
        override fun build(): ShareReceiverComponent = object : ShareReceiverComponent, ShareReceiverListener by ShareReceiverInjection(
            application, { authService }, authGraph.eventTracker, DefaultDispatcherSet(), HelloSignCreationIntentFactory(),
        ) {}

        /** Relays the creation steps' next button and loading state to the creation activity shown now. */
        private val signFragmentHolder = SignFragmentHolder()

        /** One component per signed-in user; its listeners start and stop with that user. */
        private inner class UserImpl(override val user: SkeletonUser) : UserComponent, ItemSource, ScannerComponent,
            HelloSignCreationSubcomponent.ParentComponent, HsIapUpgradeActivityComponent, AccountRecord.Factory,
            HelloSignComponent.HelloSignComponentFactory, templates.TemplatesComponent.Factory,
            NoAuthUserDependencies by feedbackGraph {
            override val items: Set<TaskListener> by lazy { setOfNotNull(notificationServices(), ExperimentSubscriber(userGates)) }

            /** The user's feature gates, refreshed from the experiment service when the user starts. */
            val userGates by lazy {
                UserTalreRelProvider(user.userId, featureRepository(user.userId, File(application.filesDir, "featuregating_${user.userId}.json")),
                    VariantLogger(), VariantNameComparator())
            }

            /** The signed-in user as the user store keeps it, or null when it keeps none. */
            val loggedInUser by lazy { runBlocking { authGraph.chatStore.getUser() } }

            /** The user's signature requests and templates on the e-signature API (needs [loggedInUser]). */
            val signatureRequestService: SignatureRequestService by lazy {
                HelloSignSignatureRequestRepository(
                    authGraph.helloSignApi, loggedInUser!!, false, authGraph.eventTracker, application.cacheDir, ConfigProvider,
                    AuthTalreRel(NoOpOverride(), buildInfo, userGates),
                )
            }

            /** The user's plan and quotas, refreshed from the API. */
            val accountInfoRepository: AccountInfoRepository by lazy { HsAccountInfoRepository(signatureRequestService, userSettings) }

            /** The upgrade screen's graph; its price label is also the settings screen's. */
            val iapUpgrade by lazy {
                IapUpgradeGraph(
                    application, { loggedInUser!! }, authGraph.eventTracker, adjustTracker, { accountInfoRepository }, buildInfo, userSettings, authGraph.httpClient, deviceInfo,
                )
            }
            override fun inject(activity: HsIapUpgradeActivity) = iapUpgrade.inject(activity)
            /** The upgrade screen's component, home's (HelloSignHomeActivity) and the templates', all looked up as create(). */
            override fun create(): UserScreenComponents = screenComponents(iapUpgrade.create(),
                HomeGraph(
                    application, buildInfo, services.loggedInUser, authGraph.eventTracker, authGraph.userLeapManager, accountsApi,
                    signatureRequestService, accountInfoRepository, services.homeSignatureRequests, services.onboardingUserState,
                    OnboardingGating(userGates), NotificationPermissionInteractor(permissionManager, gates),
                    SignatureRequestCounter(SignatureRequestPrefs(application)), RealExportStorage(application),
                    HelloSignCreationIntentFactory(), TemplateCreationNavigator(), services.iapNavigator,
                    SettingsGraph(application, buildInfo, authService, authGraph.eventTracker, iapUpgrade.billingActions,
                        iapUpgrade.upgradePlanInteractor, notificationTokenInteractor, feedbackLauncher),
                ),
                TemplatesGraph(services.loggedInUser, authGraph.eventTracker, signatureRequestService, accountInfoRepository,
                    services.homeSignatureRequests, services.onboardingUserState, services.iapNavigator),
            )

            /** What the user's screens share: the user as stored, home's request lists, onboarding, the upgrade route. */
            val services by lazy {
                UserServices(application, authGraph, buildInfo, user.userId, userSettings, userGates, signatureRequestService)
            }

            /** The creation-from-files activity's component, one per activity. */
            override fun subcomponent(): HelloSignCreationSubcomponent = HelloSignCreationGraph(
                application, services.loggedInUser, authGraph.eventTracker, accountsApi, authGraph.userLeapManager,
                accountInfoRepository, signatureRequestService, services.homeSignatureRequests, services.onboardingUserState,
                services.iapNavigator, signFragmentHolder,
            )

            /** The push token's registration on the API: made when the user starts, dropped at log out. */
            val notificationTokenInteractor: SuspendTask by lazy {
                val googlePlay = GooglePlayAvailabilityChecker(application)
                RealNotificationTokenInteractor(DefaultDispatcherSet(), signatureRequestService, RealFirebaseTokenExtractor(googlePlay), googlePlay)
            }

            /** Registers the push token and posts the push messages while the user is signed in. */
            private fun notificationServices(): TaskListener? {
                val loggedInUser = loggedInUser ?: return null
                return RealNotificationUserServicesInitializer(
                    AppScope,
                    notificationTokenInteractor,
                    notificationEvents,
                    UserNotificationSubscriber(application, RealNotificationFactory(application, BundleParser(), RequestDetailsPendingIntentFactory()), loggedInUser),
                    gates,
                )
            }

            // The scanner screens' dependencies (app.di3.AppComponent).
            override val userSettings = UserScope(AppScope, user.userId)
            override val accountsApi: DispatcherSet = DefaultDispatcherSet()
            override fun getDocumentScanner(): ScannerApi = documentScanner
            override fun permissionsManager(): PermissionManager = permissionManager
            override val sessionStore: PdfDocumentGenerator = SignPdfDocumentGenerator()
            override fun getScanTracker(): ScannerIntents = ScannerIntents
            override fun documentScannerDiskStorage(): EnhancementStore = enhancementStore
            override fun getSignatureStore(): DocScannerSetup = scannerSetup
        }

        private inner class UserFactory : UserComponent.UserComponentFactory {
            override fun createUserComponent(user: SkeletonUser): UserComponent = UserImpl(user)
        }
    }
}
