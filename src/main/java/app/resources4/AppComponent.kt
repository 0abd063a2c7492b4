package app.resources4

import app.auth.listeners.CreateAccountFragmentInjector
import app.auth.listeners.ImplicitTosFragmentInjector
import app.auth.magiclink.MagicLinkFinishLoginComponent
import app.auth.magiclink.MagicLinkRequestEmailComponent
import app.recaptcha.RecaptchaComponent
import app.signup.GoogleSignUpComponent
import app.twofactor.ResendTwoFactorInjector
import app.twofactor.TwoFactorCodeInjector
import app.signin.troubleshooting.TroubleSigningInDialogInjector
import auth.login.LoginFragmentInjector
import enterpassword.EnterPasswordInjector
import passwordreset.PasswordResetInjector
import sso2.SsoFragmentInjector

/**
 * One component combines every login-flow injector with the service locator, so a single instance
 * can inject each screen and also expose the shared dependencies.
 */
interface AppComponent :
    LoginActivityInjector,
    TroubleSigningInDialogInjector,
    LoginFragmentInjector,
    GoogleSignUpComponent,
    EnterPasswordInjector,
    SsoFragmentInjector,
    RecaptchaComponent,
    PasswordResetInjector,
    TwoFactorCodeInjector,
    ResendTwoFactorInjector,
    CreateAccountFragmentInjector,
    ImplicitTosFragmentInjector,
    MagicLinkFinishLoginComponent,
    MagicLinkRequestEmailComponent,
    ServiceLocator {

    /**
     * Empty marker type that declares no members.
     */
    interface ComponentMarker
}
