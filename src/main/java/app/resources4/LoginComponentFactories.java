/*
 * Builds a login-flow component on top of a ServiceLocator: factory hands out a ComponentFactory,
 * whose create wraps the locator in a LoginComponentImpl. That component does field injection for
 * the login activity, fragments and dialog, and offers single getters for the same services; every
 * value is read from the locator on each call and passed through ComponentChecks.checkProvided
 * before it is assigned or returned. Nothing is cached, so the component holds no state beyond the
 * locator and sees whatever the locator returns at call time. Several locator methods feed both an
 * inject method and a getter, so changing one mapping changes both.
 */
package app.resources4;

import com.dropbox.common.auth.login.LoginActivity;
import com.dropbox.common.auth.login.createnewaccount.CreateNewAccountFragment;
import com.dropbox.common.auth.login.createnewaccount.CreateNewAccountImplicitTosFragment;
import com.dropbox.common.auth.login.enterpassword.EnterPasswordFragment;
import com.dropbox.common.auth.login.googlesignup.GoogleSignUpFragment;
import com.dropbox.common.auth.login.login.LoginFragment;
import com.dropbox.common.auth.login.magiclink.MagicLinkFinishLoginFragment;
import com.dropbox.common.auth.login.magiclink.MagicLinkRequestEmailFragment;
import com.dropbox.common.auth.login.passwordreset.PasswordResetFragment;
import com.dropbox.common.auth.login.recaptcha.RecaptchaFragment;
import com.dropbox.common.auth.login.sso.SsoFragment;
import com.dropbox.common.auth.login.trouble.TroubleSigningInDialog;
import com.dropbox.common.auth.login.twofactor.ResendTwoFactorFragment;
import com.dropbox.common.auth.login.twofactor.TwoFactorCodeFragment;

import java.util.Locale;

import app.twofactor.TwoFactorLogger;
import app.twofactor.TwoFactorCodeSource;
import app.twofactor.TwoFactorDelegate;
import auth.login.navigation.LoginNavigator;
import auth.login2.LoginConfig;
import login.result.ResultSender;
import sso2.SsoIntentHandler;
import sso2.SsoViewCallbacks;
import sso2.SsoTokenSource;
import app.signin.troubleshooting.TroubleSigningInLogger;
import auth.login.LoginService;
import passwordreset.PasswordResetInteractor;
import passwordreset.PasswordResetLogger;
import app.factory.LocalizationComponent;
import app.talrerel.DefaultTalreRelProvider;
import app.di.factories.GoogleLoginView;
import app.di.factories.GoogleSignInIntentSource;
import app.client.MarketingRepository;
import auth.signinwithapple.UpdateResult;
import app.recaptcha.RecaptchaUseCases;
import app.recaptcha.RecaptchaLogger;
import app.login.LoginDelegate;
import app.account2.CreateAccountUseCase;
import app.auth.magiclink.MagicLinkInteractor;
import app.auth.magiclink.MagicLinkListener;
import app.auth.createaccount.CreateAccountLogger;
import app.resources4.TwoFactorGateway;
import app.inject.ComponentChecks;
import auth.apple.SignInWithAppleDelegate;
import auth.googleonetap.GoogleOneTapInteractor;
import sso.SsoDelegate;
import auth.google.GoogleOneTapDelegate;
import auth.google.GoogleSignInDelegate;

public final class LoginComponentFactories {

    /**
     * Returns a new ComponentFactory on each call; the factory holds no state of its own.
     */
    public static AppComponent.Factory factory() {
        return new ComponentFactory();
    }

    /**
     * Kept package-visible because LoginInjectorFactory casts to this type, which a private nested
     * class would not allow.
     */
    static final class ComponentFactory implements AppComponent.Factory {
        /**
         * Builds a fresh component per call, so two calls with the same locator give two separate
         * components backed by it.
         */
        public final AppComponent create(ServiceLocator locator) {
            return new LoginComponentImpl(locator);
        }
    }

    /**
     * Each method maps its result type to one locator getter, paired by type rather than by name;
     * for example getSyncManager yields the LoginNavigator.
     */
    private static final class LoginComponentImpl implements AppComponent {
        /**
         * Sole state, set once in the constructor and read by every method.
         */
        private final ServiceLocator locator;

        LoginComponentImpl(ServiceLocator locator2) {
            this.locator = locator2;
        }

        /**
         * This fragment needs only the navigator. getSyncManager is the locator source of
         * LoginNavigator for all thirteen fragment and dialog inject methods and for
         * getLoginNavigator.
         */
        @Override
        public final void inject(ResendTwoFactorFragment resendTwoFactorFragment) {
            LoginNavigator loginNavigator = this.locator.getSyncManager();
            ComponentChecks.checkProvided(loginNavigator);
            resendTwoFactorFragment.loginNavigator = loginNavigator;
        }

        /**
         * The activity gets no navigator, only the ResultSender from getNetworkClient, stored in
         * its resultManager field; getResultSender reads the same locator method.
         */
        @Override
        public final void injectLoginActivity(LoginActivity loginActivity) {
            ResultSender resultSender = this.locator.getNetworkClient();
            ComponentChecks.checkProvided(resultSender);
            loginActivity.resultManager = resultSender;
        }

        @Override
        public final void inject(PasswordResetFragment passwordResetFragment) {
            LoginNavigator loginNavigator = this.locator.getSyncManager();
            ComponentChecks.checkProvided(loginNavigator);
            passwordResetFragment.loginNavigator = loginNavigator;
        }

        @Override
        public final void inject(SsoFragment ssoFragment) {
            LoginNavigator loginNavigator = this.locator.getSyncManager();
            ComponentChecks.checkProvided(loginNavigator);
            ssoFragment.loginNavigator = loginNavigator;
        }

        @Override
        public final void inject(MagicLinkFinishLoginFragment magicLinkFinishLoginFragment) {
            LoginNavigator loginNavigator = this.locator.getSyncManager();
            ComponentChecks.checkProvided(loginNavigator);
            magicLinkFinishLoginFragment.loginNavigator = loginNavigator;
        }

        /**
         * Navigator first, then the RecaptchaLogger from getSessionStore, the same source
         * getRecaptchaLogger uses; each value is checked just before its own assignment.
         */
        @Override
        public final void inject(RecaptchaFragment recaptchaFragment) {
            LoginNavigator loginNavigator = this.locator.getSyncManager();
            ComponentChecks.checkProvided(loginNavigator);
            recaptchaFragment.loginNavigator = loginNavigator;
            RecaptchaLogger recaptchaLogger = this.locator.getSessionStore();
            ComponentChecks.checkProvided(recaptchaLogger);
            recaptchaFragment.recaptchaLogger = recaptchaLogger;
        }

        @Override
        public final void inject(MagicLinkRequestEmailFragment magicLinkRequestEmailFragment) {
            LoginNavigator loginNavigator = this.locator.getSyncManager();
            ComponentChecks.checkProvided(loginNavigator);
            magicLinkRequestEmailFragment.loginNavigator = loginNavigator;
        }

        /**
         * Sets three fields: the logger from getAccountService, the code source from
         * getUserRepository placed in the field named smsAutofillStore, and the navigator.
         * getTwoFactorLogger and getTwoFactorCodeSource read the same two locator methods.
         */
        @Override
        public final void inject(TwoFactorCodeFragment twoFactorCodeFragment) {
            TwoFactorLogger twoFactorLogger = this.locator.getAccountService();
            ComponentChecks.checkProvided(twoFactorLogger);
            twoFactorCodeFragment.twoFactorLogger = twoFactorLogger;
            TwoFactorCodeSource twoFactorCodeSource = this.locator.getUserRepository();
            ComponentChecks.checkProvided(twoFactorCodeSource);
            twoFactorCodeFragment.smsAutofillStore = twoFactorCodeSource;
            LoginNavigator loginNavigator = this.locator.getSyncManager();
            ComponentChecks.checkProvided(loginNavigator);
            twoFactorCodeFragment.loginNavigator = loginNavigator;
        }

        @Override
        public final void inject(TroubleSigningInDialog troubleSigningInDialog) {
            LoginNavigator loginNavigator = this.locator.getSyncManager();
            ComponentChecks.checkProvided(loginNavigator);
            troubleSigningInDialog.loginNavigator = loginNavigator;
        }

        @Override
        public final void inject(LoginFragment loginFragment) {
            LoginNavigator loginNavigator = this.locator.getSyncManager();
            ComponentChecks.checkProvided(loginNavigator);
            loginFragment.loginNavigator = loginNavigator;
        }

        /**
         * Both account-creation fragments receive the same pair, a CreateAccountLogger from
         * getBuildInfo and the navigator; getCreateAccountLogger also reads getBuildInfo.
         */
        @Override
        public final void inject(CreateNewAccountFragment createNewAccountFragment) {
            CreateAccountLogger createAccountLogger = this.locator.getBuildInfo();
            ComponentChecks.checkProvided(createAccountLogger);
            createNewAccountFragment.createAccountLogger = createAccountLogger;
            LoginNavigator loginNavigator = this.locator.getSyncManager();
            ComponentChecks.checkProvided(loginNavigator);
            createNewAccountFragment.loginNavigator = loginNavigator;
        }

        /**
         * Same fields and sources as the CreateNewAccountFragment injection above.
         */
        @Override
        public final void inject(CreateNewAccountImplicitTosFragment createNewAccountImplicitTosFragment) {
            CreateAccountLogger createAccountLogger = this.locator.getBuildInfo();
            ComponentChecks.checkProvided(createAccountLogger);
            createNewAccountImplicitTosFragment.createAccountLogger = createAccountLogger;
            LoginNavigator loginNavigator = this.locator.getSyncManager();
            ComponentChecks.checkProvided(loginNavigator);
            createNewAccountImplicitTosFragment.loginNavigator = loginNavigator;
        }

        @Override
        public final void inject(GoogleSignUpFragment googleSignUpFragment) {
            LoginNavigator loginNavigator = this.locator.getSyncManager();
            ComponentChecks.checkProvided(loginNavigator);
            googleSignUpFragment.loginNavigator = loginNavigator;
        }

        @Override
        public final void inject(EnterPasswordFragment enterPasswordFragment) {
            LoginNavigator loginNavigator = this.locator.getSyncManager();
            ComponentChecks.checkProvided(loginNavigator);
            enterPasswordFragment.loginNavigator = loginNavigator;
        }

        /**
         * Getters from here on return a single locator value each and none stores it, so a locator
         * that returns a new object per call yields a new object per getter call.
         */
        @Override
        public final TwoFactorLogger getTwoFactorLogger() {
            TwoFactorLogger twoFactorLogger = this.locator.getAccountService();
            ComponentChecks.checkProvided(twoFactorLogger);
            return twoFactorLogger;
        }

        @Override
        public final LoginNavigator getLoginNavigator() {
            LoginNavigator loginNavigator = this.locator.getSyncManager();
            ComponentChecks.checkProvided(loginNavigator);
            return loginNavigator;
        }

        /**
         * Like getTwoFactorGateway, this reads a locator method named after its result; every
         * other getter here maps by type to a differently named locator method.
         */
        @Override
        public final Locale getLocale() {
            Locale locale = this.locator.getLocale();
            ComponentChecks.checkProvided(locale);
            return locale;
        }

        @Override
        public final ResultSender getResultSender() {
            ResultSender resultSender = this.locator.getNetworkClient();
            ComponentChecks.checkProvided(resultSender);
            return resultSender;
        }

        /**
         * LocalizationComponent is taken from getCoroutineScope and handed to the caller
         * unwrapped.
         */
        @Override
        public final LocalizationComponent getLocalizationComponent() {
            LocalizationComponent localizationComponent = this.locator.getCoroutineScope();
            ComponentChecks.checkProvided(localizationComponent);
            return localizationComponent;
        }

        /**
         * TwoFactorDelegate comes from getUserProfile, separate from the getAccountService logger
         * and the getUserRepository code source used for the two-factor fields.
         */
        @Override
        public final TwoFactorDelegate getTwoFactorDelegate() {
            TwoFactorDelegate twoFactorDelegate = this.locator.getUserProfile();
            ComponentChecks.checkProvided(twoFactorDelegate);
            return twoFactorDelegate;
        }

        /**
         * One of five Google-related getters, each on its own locator method: this view from
         * getAnalyticsTracker, the one-tap delegate from getConfigProvider, the sign-in intent
         * source from getEventTracker, the sign-in delegate from getRemoteConfig and the one-tap
         * interactor from getTimeProvider.
         */
        @Override
        public final GoogleLoginView getGoogleLoginView() {
            GoogleLoginView googleLoginView = this.locator.getAnalyticsTracker();
            ComponentChecks.checkProvided(googleLoginView);
            return googleLoginView;
        }

        /**
         * The declared type is a concrete class, so getPreferenceStore must hand back exactly that
         * class or a subclass.
         */
        @Override
        public final DefaultTalreRelProvider getTalreRelProvider() {
            DefaultTalreRelProvider talreRelProvider = this.locator.getPreferenceStore();
            ComponentChecks.checkProvided(talreRelProvider);
            return talreRelProvider;
        }

        @Override
        public final TwoFactorCodeSource getTwoFactorCodeSource() {
            TwoFactorCodeSource twoFactorCodeSource = this.locator.getUserRepository();
            ComponentChecks.checkProvided(twoFactorCodeSource);
            return twoFactorCodeSource;
        }

        /**
         * TwoFactorGateway lives in this same package, app.resources4, unlike the other two-factor
         * types, which come from app.twofactor.
         */
        @Override
        public final TwoFactorGateway getTwoFactorGateway() {
            TwoFactorGateway twoFactorGateway = this.locator.getTwoFactorGateway();
            ComponentChecks.checkProvided(twoFactorGateway);
            return twoFactorGateway;
        }

        /**
         * LoginService and LoginConfig below come from getFileService and getStorageService; each
         * call fetches again, so any change in what the locator returns shows on the next call.
         */
        @Override
        public final LoginService getLoginService() {
            LoginService loginService = this.locator.getFileService();
            ComponentChecks.checkProvided(loginService);
            return loginService;
        }

        @Override
        public final LoginConfig getLoginConfig() {
            LoginConfig loginConfig = this.locator.getStorageService();
            ComponentChecks.checkProvided(loginConfig);
            return loginConfig;
        }

        /**
         * The password-reset pair uses two locator methods, getSearchService for the interactor
         * and getNotificationManager for the logger; PasswordResetFragment itself is injected with
         * only the navigator.
         */
        @Override
        public final PasswordResetInteractor getPasswordResetInteractor() {
            PasswordResetInteractor passwordResetInteractor = this.locator.getSearchService();
            ComponentChecks.checkProvided(passwordResetInteractor);
            return passwordResetInteractor;
        }

        @Override
        public final PasswordResetLogger getPasswordResetLogger() {
            PasswordResetLogger passwordResetLogger = this.locator.getNotificationManager();
            ComponentChecks.checkProvided(passwordResetLogger);
            return passwordResetLogger;
        }

        /**
         * Recaptcha use cases come from getDeviceInfo, while the logger below reads
         * getSessionStore, the same source inject(RecaptchaFragment) puts into the fragment.
         */
        @Override
        public final RecaptchaUseCases getRecaptchaUseCases() {
            RecaptchaUseCases recaptchaUseCases = this.locator.getDeviceInfo();
            ComponentChecks.checkProvided(recaptchaUseCases);
            return recaptchaUseCases;
        }

        @Override
        public final RecaptchaLogger getRecaptchaLogger() {
            RecaptchaLogger recaptchaLogger = this.locator.getSessionStore();
            ComponentChecks.checkProvided(recaptchaLogger);
            return recaptchaLogger;
        }

        /**
         * The three SSO getters read separate locator methods: token source from
         * getPurchaseService, view callbacks from getSharingService, intent handler from
         * getNotificationService. getSsoDelegate further down reads getLinkHandler, and
         * SsoFragment itself receives only the navigator.
         */
        @Override
        public final SsoTokenSource getSsoTokenSource() {
            SsoTokenSource ssoTokenSource = this.locator.getPurchaseService();
            ComponentChecks.checkProvided(ssoTokenSource);
            return ssoTokenSource;
        }

        @Override
        public final SsoViewCallbacks getSsoViewCallbacks() {
            SsoViewCallbacks ssoViewCallbacks = this.locator.getSharingService();
            ComponentChecks.checkProvided(ssoViewCallbacks);
            return ssoViewCallbacks;
        }

        @Override
        public final SsoIntentHandler getSsoIntentHandler() {
            SsoIntentHandler ssoIntentHandler = this.locator.getNotificationService();
            ComponentChecks.checkProvided(ssoIntentHandler);
            return ssoIntentHandler;
        }

        /**
         * UpdateResult, from the auth.signinwithapple package, is read from getLoggerFactory; the
         * delegate in auth.apple below comes from getImageLoader.
         */
        @Override
        public final UpdateResult getUpdateResult() {
            UpdateResult updateResult = this.locator.getLoggerFactory();
            ComponentChecks.checkProvided(updateResult);
            return updateResult;
        }

        @Override
        public final GoogleOneTapDelegate getGoogleOneTapDelegate() {
            GoogleOneTapDelegate googleOneTapDelegate = this.locator.getConfigProvider();
            ComponentChecks.checkProvided(googleOneTapDelegate);
            return googleOneTapDelegate;
        }

        @Override
        public final GoogleSignInIntentSource getGoogleSignInIntentSource() {
            GoogleSignInIntentSource googleSignInIntentSource = this.locator.getEventTracker();
            ComponentChecks.checkProvided(googleSignInIntentSource);
            return googleSignInIntentSource;
        }

        @Override
        public final SignInWithAppleDelegate getSignInWithAppleDelegate() {
            SignInWithAppleDelegate signInWithAppleDelegate = this.locator.getImageLoader();
            ComponentChecks.checkProvided(signInWithAppleDelegate);
            return signInWithAppleDelegate;
        }

        /**
         * The magic-link listener and interactor use different locator methods, getNavigator here
         * and getSettingsStore below; neither is placed into the magic-link fragments, which get
         * only the navigator.
         */
        @Override
        public final MagicLinkListener getMagicLinkListener() {
            MagicLinkListener magicLinkListener = this.locator.getNavigator();
            ComponentChecks.checkProvided(magicLinkListener);
            return magicLinkListener;
        }

        @Override
        public final LoginDelegate getLoginDelegate() {
            LoginDelegate loginDelegate = this.locator.getExperimentProvider();
            ComponentChecks.checkProvided(loginDelegate);
            return loginDelegate;
        }

        @Override
        public final TroubleSigningInLogger getTroubleSigningInLogger() {
            TroubleSigningInLogger troubleSigningInLogger = this.locator.getPaymentService();
            ComponentChecks.checkProvided(troubleSigningInLogger);
            return troubleSigningInLogger;
        }

        @Override
        public final MagicLinkInteractor getMagicLinkInteractor() {
            MagicLinkInteractor magicLinkInteractor = this.locator.getSettingsStore();
            ComponentChecks.checkProvided(magicLinkInteractor);
            return magicLinkInteractor;
        }

        /**
         * MarketingRepository from getCacheStore is set into no injected field here; it is reached
         * only through this getter.
         */
        @Override
        public final MarketingRepository getMarketingRepository() {
            MarketingRepository marketingRepository = this.locator.getCacheStore();
            ComponentChecks.checkProvided(marketingRepository);
            return marketingRepository;
        }

        /**
         * Shares getBuildInfo with both account-creation inject methods, so all three hand out
         * whatever that method returns at call time.
         */
        @Override
        public final CreateAccountLogger getCreateAccountLogger() {
            CreateAccountLogger createAccountLogger = this.locator.getBuildInfo();
            ComponentChecks.checkProvided(createAccountLogger);
            return createAccountLogger;
        }

        /**
         * CreateAccountUseCase comes from getFeatureFlags and, unlike the logger, is not injected
         * into the account-creation fragments.
         */
        @Override
        public final CreateAccountUseCase getCreateAccountUseCase() {
            CreateAccountUseCase createAccountUseCase = this.locator.getFeatureFlags();
            ComponentChecks.checkProvided(createAccountUseCase);
            return createAccountUseCase;
        }

        @Override
        public final GoogleSignInDelegate getGoogleSignInDelegate() {
            GoogleSignInDelegate googleSignInDelegate = this.locator.getRemoteConfig();
            ComponentChecks.checkProvided(googleSignInDelegate);
            return googleSignInDelegate;
        }

        @Override
        public final GoogleOneTapInteractor getGoogleOneTapInteractor() {
            GoogleOneTapInteractor googleOneTapInteractor = this.locator.getTimeProvider();
            ComponentChecks.checkProvided(googleOneTapInteractor);
            return googleOneTapInteractor;
        }

        /**
         * SsoDelegate comes from getLinkHandler, a locator method distinct from those behind the
         * three SSO getters above.
         */
        @Override
        public final SsoDelegate getSsoDelegate() {
            SsoDelegate ssoDelegate = this.locator.getLinkHandler();
            ComponentChecks.checkProvided(ssoDelegate);
            return ssoDelegate;
        }
    }
}
