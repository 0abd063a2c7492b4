/*
 * Lists the dependencies the login flow reads, as 33 read-only vals, each typed by one
 * collaborator. AppComponent extends this interface and gives 31 of them default getters that
 * return its own properties of the same type. AppComponent.Factory takes a ServiceLocator to build
 * a component. The interface holds no state, and an implementation supplies every value.
 */
package app.resources4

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
import java.util.Locale

interface ServiceLocator {

    /**
     * Typed as LocalizationComponent; AppComponent fills it by default from its
     * localizationComponent property.
     */
    val coroutineScope: LocalizationComponent

    val preferenceStore: DefaultTalreRelProvider

    val fileService: LoginService

    val networkClient: ResultSender

    val accountService: TwoFactorLogger

    val analyticsTracker: GoogleLoginView

    val eventTracker: GoogleSignInIntentSource

    val navigator: MagicLinkListener

    val sharingService: SsoViewCallbacks

    val timeProvider: GoogleOneTapInteractor

    val storageService: LoginConfig

    val settingsStore: MagicLinkInteractor

    val sessionStore: RecaptchaLogger

    val searchService: PasswordResetInteractor

    val configProvider: GoogleOneTapDelegate

    val featureFlags: CreateAccountUseCase

    val syncManager: LoginNavigator

    val remoteConfig: GoogleSignInDelegate

    val notificationManager: PasswordResetLogger

    val notificationService: SsoIntentHandler

    val loggerFactory: UpdateResult

    val linkHandler: SsoDelegate

    /**
     * locale and twoFactorGateway are the two members that AppComponent does not map to its own
     * properties, so any implementation of AppComponent must provide them directly.
     */
    val locale: Locale

    val userRepository: TwoFactorCodeSource

    val purchaseService: SsoTokenSource

    val buildInfo: CreateAccountLogger

    val paymentService: TroubleSigningInLogger

    val userProfile: TwoFactorDelegate

    val imageLoader: SignInWithAppleDelegate

    val cacheStore: MarketingRepository

    val deviceInfo: RecaptchaUseCases

    val experimentProvider: LoginDelegate

    /**
     * Its verifyCode suspends, so it must be called from a coroutine; TwoFactorGatewayImpl
     * implements it by forwarding to TwoFactorRepository.
     */
    val twoFactorGateway: TwoFactorGateway
}
