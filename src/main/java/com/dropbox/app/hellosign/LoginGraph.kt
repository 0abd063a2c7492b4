/*
 * Builds the login flow's services as lazy fields, each made on first read and kept for the
 * graph's life. They sit over a shared API client, analytics configurer, account data source and
 * EMM helper. Only the application context, dispatchers, version name and request headers are made
 * when the graph is constructed; anything that needs authGraph or gates calls it when its lazy
 * value is first read. Reading one service builds the chain it depends on. Several objects feed
 * more than one flow: the integrity repository, two-factor repository, SSO token source and OAuth
 * session. Whatever they hold is therefore common to those flows.
 */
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
import app.client.RealMarketingDataSource
import app.client.RealMarketingRepository
import app.coroutines.AppScope
import app.coroutines.DefaultDispatcherSet
import app.crash.CrashReporter
import app.di.factories.AuthAnalyticsLogger
import app.di.factories.GoogleLoginView
import app.di.factories.GoogleSignInGate
import app.di.factories.GoogleSignInIntentSource
import app.di.factories.RealGoogleDataSource
import app.di.factories.RealGoogleInteractor
import app.di.factories.RealGoogleRepository
import app.di.factories.RealGoogleSignInClient
import app.di.factories.RealGoogleSignInHelper
import app.envconfig.EnvConfigAccessors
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
import app.signin.troubleshooting.TroubleSigningInAnalytics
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
import auth.google.RealGoogleOneTapDelegate
import auth.google.RealGoogleSignInDelegate
import auth.googleonetap.GoogleOneTapInteractor
import auth.googleonetap.GoogleOneTapLoggerImpl
import auth.googleonetap.RealGoogleOneTapDataSource
import auth.googleonetap.RealGoogleOneTapInteractor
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
import app.auth.magiclink.MagicLinkRepositoryImpl
import app.auth.magiclink.RealMagicLinkInteractor
import app.auth.magiclink.RealMagicLinkRepository
import app.auth8.DropboxAuthSession
import app.auth8.RedirectResolver
import auth.apple.RealSignInWithAppleDelegate
import auth.prefs.AppleSignInPrefs
import auth.prefs.EncryptedAuthPrefs
import auth.signinwithapple.PkceCodeGenerator
import auth.signinwithapple.RealAppleLoginApi
import auth.signinwithapple.RealAppleRedirectLogin
import auth.signinwithapple.RealLoginAnalytics
import auth.signinwithapple.RealSignInWithAppleRepository
import auth.signinwithapple.SignInWithAppleInteractor
import com.squareup.moshi.Moshi
import sso.RealSsoDelegate
import sso2.RealSsoDataSource
import sso2.RealSsoInteractor
import sso2.RealSsoRepository
import java.util.Locale

/**
 * The login screens' services (LoginActivity and its fragments), built on first use from the app's
 * graph (nothing is built before a login screen asks for it).
 */
internal class LoginGraph(
    context: Context,
    authGraph: () -> AuthGraph,
    hub: SinkHolder,
    gates: () -> DefaultTalreRelProvider,
    /** The app's device info, whose device id the startup sets; the login requests send it. */
    private val envInfo: EnvConfigAccessors,
) : ServiceLocator {
    /**
     * Uses the application context; the context parameter itself is not stored, so the graph keeps
     * no reference to the Activity or other context it was given.
     */
    private val app = context.applicationContext as android.app.Application
    /**
     * One dispatcher set for every repository and data source in this graph.
     */
    private val dispatchers = DefaultDispatcherSet()
    /**
     * Read once at construction; orEmpty turns a missing versionName into an empty string rather
     * than null.
     */
    private val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName.orEmpty()
    /**
     * The headers fix the default locale at construction, while the locale property below reads it
     * again on every access. The same headers feed the API client, the analytics configurer and
     * the OAuth session.
     */
    private val headers = HeaderBuilder(version, Locale.getDefault(), Hosts.production.apiServer, "HelloSign")
    /**
     * authGraph() is called only when this is first read, so the auth graph is not needed until
     * some login service reaches the API; every data source here shares this client.
     */
    private val apiV2 by lazy { ApiV2Client(RawClient(authGraph().httpClient, Hosts.production, null, headers.userAgent)) }
    /**
     * EMM helper over the app's restrictions manager, passed to each interactor that signs an
     * account in.
     */
    private val emm by lazy { RealEmmHelper(app, RestrictionsHelper(RestrictionsHelper.RestrictionsManagerSource(app))) }
    /**
     * Shared by every analytics logger in this graph.
     */
    private val requestConfigurer by lazy { AnalyticsRequestConfigurer(hub, authGraph().eventTracker, headers) }

    /**
     * The cast checks only that the maker is an AccountDataSource; its Account2 type argument is
     * erased and not checked at runtime. Every sign-in path stores accounts through this one
     * instance.
     */
    @Suppress("UNCHECKED_CAST")
    private val accounts by lazy { authGraph().accountMaker as AccountDataSource<Account2> }
    /**
     * One integrity repository for password login and account creation. It combines an attestation
     * call to the API with a token source built over Play Integrity and SafetyNet clients and a
     * Play Services checker.
     */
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
    /**
     * One repository behind both the two-factor delegate and the two-factor gateway, so both work
     * on the same instance.
     */
    private val twoFactorRepository by lazy {
        RealTwoFactorRepository(RealTwoFactorDataSource(dispatchers, envInfo, apiV2, locale), dispatchers)
    }

    /**
     * A getter, not a stored value: each lazy below that passes locale captures the default locale
     * at the moment it is first built.
     */
    override val locale: Locale get() = Locale.getDefault()
    /**
     * gates() runs once, on first read. The same provider then serves the create-account logger,
     * the screen router, the Google analytics logger and the Google sign-in gate.
     */
    override val preferenceStore by lazy { gates() }
    /**
     * Supplies the Sign in with Apple redirect scheme, the SSO scheme and the Google server client
     * id that the Google, SSO and Apple services below read.
     */
    override val storageService by lazy { LoginConfig(siaRedirectUrlScheme = "dbx-sia-hellosign", ssoScheme = "dbx-sso-hellosign") }
    override val networkClient: ResultSender by lazy { ResultSenderImpl() }
    /**
     * Localization built from the app's resources; one ResourcesLocaleUtils serves both the locale
     * utilities and the URL localization.
     */
    override val coroutineScope: LocalizationComponent by lazy {
        val localeUtils = ResourcesLocaleUtils(app.resources)
        LocalizationComponentImpl(
            ResourcesProvider(app.resources), ConfigurationHolder(app.resources.configuration), localeUtils, UrlLocalizationUtilsImpl(localeUtils),
        )
    }
    /**
     * Password login as a data source, repository and interactor chain, plus integrity, account
     * storage and EMM. The username/password delegate and reCAPTCHA both use this same instance.
     */
    override val fileService: LoginService by lazy {
        RealLoginInteractor(
            RealLoginRepository(RealLoginDataSource(dispatchers, envInfo, apiV2, locale), dispatchers),
            integrity, accounts, emm, AnalyticsLoginLogger(requestConfigurer),
        )
    }
    override val experimentProvider: LoginDelegate by lazy { UsernamePasswordLoginDelegate(fileService) }
    /**
     * This create-account logger is shared by the screen router, the create-account data source
     * and its interactor.
     */
    override val buildInfo: CreateAccountLogger by lazy { AnalyticsCreateAccountLogger(requestConfigurer, preferenceStore) }
    /**
     * Routes between login fragments and sends results through the ResultSender in networkClient.
     */
    override val syncManager: LoginNavigator by lazy { AuthScreenRouter(FragmentLoginNavigator(networkClient), preferenceStore, buildInfo) }
    override val accountService: TwoFactorLogger by lazy { RealTwoFactorLogger(requestConfigurer) }
    /**
     * Reading this first builds the two-factor logger in accountService; the SMS autofill store
     * reuses that same logger.
     */
    override val userProfile: TwoFactorDelegate by lazy {
        RealTwoFactorDelegate(RealTwoFactorInteractor(twoFactorRepository, accounts, emm), accountService)
    }
    override val twoFactorGateway: TwoFactorGateway by lazy { TwoFactorGatewayImpl(twoFactorRepository) }
    override val userRepository: TwoFactorCodeSource by lazy { RealSmsAutofillStore(app, accountService) }
    /**
     * Account creation shares the integrity repository with password login and is also handed to
     * reCAPTCHA.
     */
    override val featureFlags: CreateAccountUseCase by lazy {
        RealCreateAccountInteractor(
            RealCreateAccountRepository(RealCreateAccountDataSource(apiV2, envInfo, locale, buildInfo, dispatchers)),
            accounts, integrity, buildInfo,
        )
    }
    /**
     * Reading this builds both password login and account creation, since the reCAPTCHA interactor
     * takes both.
     */
    override val deviceInfo: RecaptchaUseCases by lazy {
        RecaptchaInteractor(RecaptchaRepository(RawResourceRecaptchaSource(app)), featureFlags, fileService)
    }
    override val sessionStore: RecaptchaLogger by lazy { RecaptchaAnalytics(requestConfigurer) }
    /**
     * SSO token source shared by password reset, the SSO interactor and magic-link sign-in.
     */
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
    override val paymentService: TroubleSigningInLogger by lazy { TroubleSigningInAnalytics(requestConfigurer) }
    override val cacheStore: MarketingRepository by lazy { RealMarketingRepository(RealMarketingDataSource(apiV2, AppScope), dispatchers) }
    /**
     * One logger shared by the One Tap data source and interactor.
     */
    private val oneTapLogger by lazy { GoogleOneTapLoggerImpl(requestConfigurer) }
    override val timeProvider: GoogleOneTapInteractor by lazy {
        RealGoogleOneTapInteractor(
            accounts, emm, RealGoogleOneTapDataSource(apiV2, envInfo, locale, oneTapLogger, dispatchers),
            storageService.googleServerClientId, app, authGraph().buildInfo, oneTapLogger,
        )
    }
    override val analyticsTracker: GoogleLoginView by lazy { AuthAnalyticsLogger(requestConfigurer, preferenceStore) }
    /**
     * Google sign-in: the client is gated by the shared preference provider and uses the config's
     * server client id, and the repository logs through analyticsTracker.
     */
    override val eventTracker: GoogleSignInIntentSource by lazy {
        val signInClient = RealGoogleSignInClient(app, GoogleSignInGate(preferenceStore), storageService.googleServerClientId)
        val googleData = RealGoogleDataSource(dispatchers, envInfo, apiV2, locale)
        RealGoogleInteractor(RealGoogleRepository(signInClient, RealGoogleSignInHelper(), googleData, analyticsTracker, dispatchers), accounts, emm)
    }
    /**
     * Both Google delegates wrap the interactors above, so reading a delegate also builds its
     * interactor chain.
     */
    override val configProvider: GoogleOneTapDelegate by lazy { RealGoogleOneTapDelegate(timeProvider) }
    override val remoteConfig: GoogleSignInDelegate by lazy { RealGoogleSignInDelegate(eventTracker) }

    /**
     * One OAuth session for the graph, built from the auth graph's HTTP client and app key pair;
     * SSO and magic-link redirects both go through it.
     */
    private val oauthSession by lazy {
        DropboxAuthSession(authGraph().httpClient, headers, Hosts.production, authGraph().appKeyPair, null).createSession()
    }
    /**
     * SSO: the data source and the interactor both take the config's ssoScheme, and the interactor
     * also takes the token source and the SSO logger.
     */
    override val notificationService: SsoIntentHandler by lazy {
        val dataSource = RealSsoDataSource(envInfo, oauthSession, Moshi.Builder().build(), Hosts.production, dispatchers, storageService.ssoScheme)
        RealSsoInteractor(RealSsoRepository(dataSource, dispatchers), purchaseService, accounts, emm, sharingService, storageService.ssoScheme)
    }
    override val linkHandler: SsoDelegate by lazy { RealSsoDelegate(notificationService) }
    /**
     * Magic link resolves redirects through the shared OAuth session and reports through the
     * MagicLinkListener held in navigator.
     */
    override val settingsStore: MagicLinkInteractor by lazy {
        RealMagicLinkInteractor(
            RealMagicLinkRepository(MagicLinkRepositoryImpl(apiV2, envInfo), dispatchers), emm, purchaseService,
            RedirectResolver(oauthSession), navigator, accounts, dispatchers,
        )
    }
    override val loggerFactory: UpdateResult by lazy { RealLoginAnalytics(requestConfigurer) }
    /**
     * Sign in with Apple keeps its data in encrypted preferences and builds PKCE codes. The
     * config's redirect scheme goes to both the repository and the interactor.
     */
    override val imageLoader: SignInWithAppleDelegate by lazy {
        val scheme = storageService.siaRedirectUrlScheme
        val repository = RealSignInWithAppleRepository(
            AppleSignInPrefs(EncryptedAuthPrefs(app)), Hosts.production,
            RealAppleRedirectLogin(RealAppleLoginApi(dispatchers, envInfo, apiV2, locale)), PkceCodeGenerator(), scheme, dispatchers,
        )
        RealSignInWithAppleDelegate(SignInWithAppleInteractor(repository, accounts, emm, scheme, loggerFactory))
    }
}
