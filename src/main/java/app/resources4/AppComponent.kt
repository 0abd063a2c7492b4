/*
 * Gathers the login and sign-up injector interfaces and ServiceLocator into one component type. An
 * implementation supplies each dependency under a descriptive property, and default getters expose
 * those same properties again under the ServiceLocator names, so one object serves both views.
 * ServiceLocator's locale and twoFactorGateway get no default here, so the implementation must
 * provide them. A Factory builds the component from a ServiceLocator, and ComponentMarker is an
 * empty nested interface.
 */
package app.resources4

import app.recaptcha.RecaptchaComponent
import app.twofactor.ResendTwoFactorInjector
import app.twofactor.TwoFactorCodeInjector
import app.signin.troubleshooting.TroubleSigningInDialogInjector
import enterpassword.EnterPasswordInjector
import passwordreset.PasswordResetInjector
import app.signup.GoogleSignUpComponent
import app.auth.listeners.CreateAccountFragmentInjector
import app.auth.listeners.ImplicitTosFragmentInjector
import app.auth.magiclink.MagicLinkFinishLoginComponent
import app.auth.magiclink.MagicLinkRequestEmailComponent
import sso2.SsoFragmentInjector
import auth.login.LoginFragmentInjector
import app.auth.createaccount.CreateAccountLogger
import app.account2.CreateAccountUseCase
import app.auth.magiclink.MagicLinkInteractor
import app.auth.magiclink.MagicLinkListener
import app.client.MarketingRepository
import app.di.factories.GoogleLoginView
import app.di.factories.GoogleSignInIntentSource
import app.factory.LocalizationComponent
import app.talrerel.DefaultTalreRelProvider
import app.login.LoginDelegate
import app.recaptcha.RecaptchaLogger
import app.recaptcha.RecaptchaUseCases
import app.signin.troubleshooting.TroubleSigningInLogger
import app.twofactor.TwoFactorCodeSource
import app.twofactor.TwoFactorDelegate
import app.twofactor.TwoFactorLogger
import auth.apple.SignInWithAppleDelegate
import auth.googleonetap.GoogleOneTapInteractor
import auth.google.GoogleOneTapDelegate
import auth.google.GoogleSignInDelegate
import auth.login.LoginService
import auth.login.navigation.LoginNavigator
import auth.login2.LoginConfig
import auth.signinwithapple.UpdateResult
import login.result.ResultSender
import passwordreset.PasswordResetInteractor
import passwordreset.PasswordResetLogger
import sso.SsoDelegate
import sso2.SsoIntentHandler
import sso2.SsoTokenSource
import sso2.SsoViewCallbacks

/**
 * Each interface listed here adds its own members, so an implementation must satisfy all of them
 * at once, and an interface added to this list adds to what the component must provide.
 */
interface AppComponent :
    LoginActivityInjector,
    TroubleSigningInDialogInjector,
    LoginFragmentInjector,
    EnterPasswordInjector,
    SsoFragmentInjector,
    RecaptchaComponent,
    TwoFactorCodeInjector,
    ResendTwoFactorInjector,
    PasswordResetInjector,
    GoogleSignUpComponent,
    MagicLinkFinishLoginComponent,
    MagicLinkRequestEmailComponent,
    CreateAccountFragmentInjector,
    ImplicitTosFragmentInjector,
    ServiceLocator {

    /*
     * The login screens read these under their own names; each is the ServiceLocator member of the
     * same type below it.
     */
    val localizationComponent: LocalizationComponent
    /**
     * This getter has a body inside the interface, so it is a default: an implementation only
     * needs to supply localizationComponent, and each read of coroutineScope calls that property's
     * getter again instead of storing a copy. An implementation may still override coroutineScope
     * itself, and then the two names could return different objects.
     */
    override val coroutineScope: LocalizationComponent get() = localizationComponent

    /**
     * This is the DefaultTalreRelProvider type that isImplicitTosAccepted and implicitTosState
     * extend, so those flags can be read from this property or from preferenceStore.
     */
    val talreRelProvider: DefaultTalreRelProvider
    override val preferenceStore: DefaultTalreRelProvider get() = talreRelProvider

    val loginService: LoginService
    override val fileService: LoginService get() = loginService

    val resultSender: ResultSender
    override val networkClient: ResultSender get() = resultSender

    val twoFactorLogger: TwoFactorLogger
    override val accountService: TwoFactorLogger get() = twoFactorLogger

    val googleLoginView: GoogleLoginView
    override val analyticsTracker: GoogleLoginView get() = googleLoginView

    val googleSignInIntentSource: GoogleSignInIntentSource
    override val eventTracker: GoogleSignInIntentSource get() = googleSignInIntentSource

    val magicLinkListener: MagicLinkListener
    override val navigator: MagicLinkListener get() = magicLinkListener

    val ssoViewCallbacks: SsoViewCallbacks
    override val sharingService: SsoViewCallbacks get() = ssoViewCallbacks

    val googleOneTapInteractor: GoogleOneTapInteractor
    override val timeProvider: GoogleOneTapInteractor get() = googleOneTapInteractor

    val loginConfig: LoginConfig
    override val storageService: LoginConfig get() = loginConfig

    val magicLinkInteractor: MagicLinkInteractor
    override val settingsStore: MagicLinkInteractor get() = magicLinkInteractor

    val recaptchaLogger: RecaptchaLogger
    override val sessionStore: RecaptchaLogger get() = recaptchaLogger

    val passwordResetInteractor: PasswordResetInteractor
    override val searchService: PasswordResetInteractor get() = passwordResetInteractor

    val googleOneTapDelegate: GoogleOneTapDelegate
    override val configProvider: GoogleOneTapDelegate get() = googleOneTapDelegate

    val createAccountUseCase: CreateAccountUseCase
    override val featureFlags: CreateAccountUseCase get() = createAccountUseCase

    val loginNavigator: LoginNavigator
    override val syncManager: LoginNavigator get() = loginNavigator

    val googleSignInDelegate: GoogleSignInDelegate
    override val remoteConfig: GoogleSignInDelegate get() = googleSignInDelegate

    val passwordResetLogger: PasswordResetLogger
    override val notificationManager: PasswordResetLogger get() = passwordResetLogger

    val ssoIntentHandler: SsoIntentHandler
    override val notificationService: SsoIntentHandler get() = ssoIntentHandler

    val updateResult: UpdateResult
    override val loggerFactory: UpdateResult get() = updateResult

    val ssoDelegate: SsoDelegate
    override val linkHandler: SsoDelegate get() = ssoDelegate

    val twoFactorCodeSource: TwoFactorCodeSource
    override val userRepository: TwoFactorCodeSource get() = twoFactorCodeSource

    val ssoTokenSource: SsoTokenSource
    override val purchaseService: SsoTokenSource get() = ssoTokenSource

    val createAccountLogger: CreateAccountLogger
    override val buildInfo: CreateAccountLogger get() = createAccountLogger

    val troubleSigningInLogger: TroubleSigningInLogger
    override val paymentService: TroubleSigningInLogger get() = troubleSigningInLogger

    val twoFactorDelegate: TwoFactorDelegate
    override val userProfile: TwoFactorDelegate get() = twoFactorDelegate

    val signInWithAppleDelegate: SignInWithAppleDelegate
    override val imageLoader: SignInWithAppleDelegate get() = signInWithAppleDelegate

    val marketingRepository: MarketingRepository
    override val cacheStore: MarketingRepository get() = marketingRepository

    val recaptchaUseCases: RecaptchaUseCases
    override val deviceInfo: RecaptchaUseCases get() = recaptchaUseCases

    val loginDelegate: LoginDelegate
    /**
     * This is the last of 31 paired getters; every ServiceLocator member except locale and
     * twoFactorGateway is covered by one of them.
     */
    override val experimentProvider: LoginDelegate get() = loginDelegate

    /**
     * Builds the component from the app's shared dependencies.
     */
    interface Factory {
        /**
         * The ServiceLocator argument carries the shared dependencies, and the AppComponent
         * returned is itself a ServiceLocator, so its type also fits as the argument of another
         * create call.
         */
        fun create(locator: ServiceLocator): AppComponent
    }

    /**
     * Declares no members; it only names a type that other code can implement or refer to.
     */
    interface ComponentMarker
}
