package com.dropbox.app.hellosign

import account.maker.Account2
import account.maker.AccountDataSource
import analytics.events.SinkHolder
import android.content.Context
import api.ApiV2Client
import app.account2.CreateAccountUseCase
import app.account2.RealCreateAccountInteractor
import app.auth.createaccount.AnalyticsCreateAccountLogger
import app.auth.createaccount.CreateAccountLogger
import app.auth.createaccount.RealCreateAccountDataSource
import app.auth.createaccount.RealCreateAccountInteractor as RealCreateAccountRepository
import app.auth.magiclink.AnalyticsMagicLinkLogger
import app.auth.magiclink.MagicLinkInteractor
import app.auth.magiclink.MagicLinkListener
import app.client.MarketingRepository
import app.coroutines.AppScope
import app.coroutines.DefaultDispatcherSet
import app.crash.CrashReporter
import app.di.factories.GoogleLoginView
import app.di.factories.GoogleSignInIntentSource
import app.envconfig.AndroidDeviceInfo
import app.factory.ConfigurationHolder
import app.factory.LocalizationComponent
import app.factory.LocalizationComponentImpl
import app.factory.ResourcesLocaleUtils
import app.factory.ResourcesProvider
import app.factory.UrlLocalizationUtilsImpl
import app.headers.HeaderBuilder
import app.hosts.Hosts
import app.login.LoginDelegate
import app.login.UsernamePasswordLoginDelegate
import app.login.integrity.AnalyticsIntegrityLogger
import app.login.integrity.IntegrityTokenProviderSelector
import app.login.integrity.RealAttestationDataSource
import app.login.integrity.RealIntegrityRepository
import app.login.integrity.RealIntegrityTokenDataSource
import app.recaptcha.RawResourceRecaptchaSource
import app.recaptcha.RecaptchaAnalytics
import app.recaptcha.RecaptchaInteractor
import app.recaptcha.RecaptchaLogger
import app.recaptcha.RecaptchaRepository
import app.recaptcha.RecaptchaUseCases
import app.resources4.ServiceLocator
import app.resources4.TwoFactorGateway
import app.resources4.TwoFactorGatewayImpl
import app.signin.troubleshooting.TroubleSigningInLogger
import app.talrerel.DefaultTalreRelProvider
import app.twofactor.RealTwoFactorDataSource
import app.twofactor.RealTwoFactorDelegate
import app.twofactor.RealTwoFactorInteractor
import app.twofactor.RealTwoFactorLogger
import app.twofactor.RealTwoFactorRepository
import app.twofactor.TwoFactorCodeSource
import app.twofactor.TwoFactorDelegate
import app.twofactor.TwoFactorLogger
import auth.apple.SignInWithAppleDelegate
import auth.google.GoogleOneTapDelegate
import auth.google.GoogleSignInDelegate
import auth.googleonetap.GoogleOneTapInteractor
import auth.login.AnalyticsLoginLogger
import auth.login.LoginService
import auth.login.RealLoginDataSource
import auth.login.RealLoginInteractor
import auth.login.RealLoginRepository
import auth.login.navigation.AuthScreenRouter
import auth.login.navigation.FragmentLoginNavigator
import auth.login.navigation.LoginNavigator
import auth.login2.LoginConfig
import auth.signinwithapple.UpdateResult
import auth3.PlayServicesChecker
import com.dropbox.common.auth.login.twofactor.RealSmsAutofillStore
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.play.core.integrity.IntegrityManagerFactory
import di.RealEmmHelper
import di.RestrictionsHelper
import login.result.ResultSender
import login.result.ResultSenderImpl
import passwordreset.PasswordResetInteractor
import passwordreset.PasswordResetLogger
import passwordreset.RealPasswordResetAnalytics
import passwordreset.RealPasswordResetDataSource
import passwordreset.RealPasswordResetInteractor
import passwordreset.RealPasswordResetRepository
import provider.AnalyticsRequestConfigurer
import rpc.RawClient
import sso.SsoDelegate
import sso2.AnalyticsSsoLogger
import sso2.RealSsoStateDataSource
import sso2.RealSsoStateInteractor
import sso2.SsoIntentHandler
import sso2.SsoLoginRepositoryImpl
import sso2.SsoTokenSource
import sso2.SsoViewCallbacks
import java.util.Locale

/**
 * The login screens' services (LoginActivity and its fragments), built on first use from the app's
 * graph (nothing is built before a login screen asks for it). A member whose implementation is not in the build yet throws NotImplementedError naming it.
 */
internal class LoginGraph(
    context: Context,
    authGraph: () -> AuthGraph,
    hub: SinkHolder,
    gates: () -> DefaultTalreRelProvider,
) : ServiceLocator {
    private val app = context.applicationContext as android.app.Application
    private val dispatchers = DefaultDispatcherSet()
    private val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName.orEmpty()
    private val headers = HeaderBuilder(version, Locale.getDefault(), Hosts.production.apiServer, "HelloSign")
    private val apiV2 by lazy { ApiV2Client(RawClient(authGraph().httpClient, Hosts.production, null, headers.userAgent)) }
    private val envInfo by lazy { AndroidDeviceInfo(app) }
    private val emm by lazy { RealEmmHelper(app, RestrictionsHelper(RestrictionsHelper.RestrictionsManagerSource(app))) }
    private val requestConfigurer by lazy { AnalyticsRequestConfigurer(hub, authGraph().eventTracker, headers) }

    @Suppress("UNCHECKED_CAST")
    private val accounts by lazy { authGraph().dorraRa as AccountDataSource<Account2> }
    private val integrity by lazy {
        RealIntegrityRepository(
            RealAttestationDataSource(apiV2, dispatchers),
            RealIntegrityTokenDataSource(
                PlayServicesChecker(app, CrashReporter),
                IntegrityTokenProviderSelector(
                    IntegrityManagerFactory.create(app), "", SafetyNet.getClient(app), true, AnalyticsIntegrityLogger(hub.getSink()),
                ),
            ),
            AppScope,
        )
    }
    private val twoFactorRepository by lazy {
        RealTwoFactorRepository(RealTwoFactorDataSource(dispatchers, envInfo, apiV2, locale), dispatchers)
    }

    override val locale: Locale get() = Locale.getDefault()
    override val preferenceStore by lazy { gates() }
    override val storageService by lazy { LoginConfig() }
    override val networkClient: ResultSender by lazy { ResultSenderImpl() }
    override val coroutineScope: LocalizationComponent by lazy {
        val localeUtils = ResourcesLocaleUtils(app.resources)
        LocalizationComponentImpl(
            ResourcesProvider(app.resources), ConfigurationHolder(app.resources.configuration), localeUtils, UrlLocalizationUtilsImpl(localeUtils),
        )
    }
    override val fileService: LoginService by lazy {
        RealLoginInteractor(
            RealLoginRepository(RealLoginDataSource(dispatchers, envInfo, apiV2, locale), dispatchers),
            integrity, accounts, emm, AnalyticsLoginLogger(requestConfigurer),
        )
    }
    override val experimentProvider: LoginDelegate by lazy { UsernamePasswordLoginDelegate(fileService) }
    override val buildInfo: CreateAccountLogger by lazy { AnalyticsCreateAccountLogger(requestConfigurer, preferenceStore) }
    override val syncManager: LoginNavigator by lazy { AuthScreenRouter(FragmentLoginNavigator(networkClient), preferenceStore, buildInfo) }
    override val accountService: TwoFactorLogger by lazy { RealTwoFactorLogger(requestConfigurer) }
    override val userProfile: TwoFactorDelegate by lazy {
        RealTwoFactorDelegate(RealTwoFactorInteractor(twoFactorRepository, accounts, emm), accountService)
    }
    override val twoFactorGateway: TwoFactorGateway by lazy { TwoFactorGatewayImpl(twoFactorRepository) }
    override val userRepository: TwoFactorCodeSource by lazy { RealSmsAutofillStore(app, accountService) }
    override val featureFlags: CreateAccountUseCase by lazy {
        RealCreateAccountInteractor(
            RealCreateAccountRepository(RealCreateAccountDataSource(apiV2, envInfo, locale, buildInfo, dispatchers)),
            accounts, integrity, buildInfo,
        )
    }
    override val deviceInfo: RecaptchaUseCases by lazy {
        RecaptchaInteractor(RecaptchaRepository(RawResourceRecaptchaSource(app)), featureFlags, fileService)
    }
    override val sessionStore: RecaptchaLogger by lazy { RecaptchaAnalytics(requestConfigurer) }
    override val purchaseService: SsoTokenSource by lazy {
        RealSsoStateInteractor(SsoLoginRepositoryImpl(RealSsoStateDataSource(apiV2, AppScope), dispatchers), emm)
    }
    override val sharingService: SsoViewCallbacks by lazy { AnalyticsSsoLogger(requestConfigurer) }
    override val searchService: PasswordResetInteractor by lazy {
        RealPasswordResetInteractor(
            RealPasswordResetRepository(RealPasswordResetDataSource(apiV2), dispatchers), purchaseService, emm,
        )
    }
    override val notificationManager: PasswordResetLogger by lazy { RealPasswordResetAnalytics(requestConfigurer) }
    override val navigator: MagicLinkListener by lazy { AnalyticsMagicLinkLogger(requestConfigurer) }

    // Not in the build yet: each needs a class that is still out (see the login notes).
    override val notificationService: SsoIntentHandler get() = TODO("sso2.RealSsoInteractor over RealSsoDataSource")
    override val linkHandler: SsoDelegate get() = TODO("sso.RealSsoDelegate over RealSsoInteractor")
    override val settingsStore: MagicLinkInteractor get() = TODO("RealMagicLinkInteractor's LinkResolver (app.auth8.RedirectResolver)")
    override val imageLoader: SignInWithAppleDelegate get() = TODO("auth.signinwithapple.SignInWithAppleInteractor")
    override val loggerFactory: UpdateResult get() = TODO("auth.signinwithapple.RealLoginAnalytics")
    override val paymentService: TroubleSigningInLogger get() = TODO("TroubleSigningInAnalytics' HoustonClient")
    override val cacheStore: MarketingRepository get() = TODO("app.client.RealMarketingDataSource")
    override val timeProvider: GoogleOneTapInteractor get() = TODO("RealGoogleOneTapInteractor's Google pieces")
    override val analyticsTracker: GoogleLoginView get() = TODO("app.di.factories.GoogleInteractor")
    override val eventTracker: GoogleSignInIntentSource get() = TODO("app.di.factories.GoogleInteractor")
    override val configProvider: GoogleOneTapDelegate get() = TODO("a GoogleOneTapDelegate implementation")
    override val remoteConfig: GoogleSignInDelegate get() = TODO("a GoogleSignInDelegate implementation")
}
