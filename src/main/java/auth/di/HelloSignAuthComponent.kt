/*
 * Supplies the sign-in screens with what they need. At construction the component builds one
 * post-auth navigator, one onboarding interactor and one login interactor over a fresh LoginState
 * flow. Each inject overload then copies into a screen's fields the shared objects that screen
 * uses, plus any per-screen objects it needs. LoginViewModel is made through the viewModelCreators
 * map, and its creator closes over the shared login interactor, so every LoginViewModel made by
 * one component works on the same login state. The nested Factory keeps the constructor arguments
 * and builds a new component, with a new state flow, on each create().
 */
package auth.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import account.ui.AccountSelectionContract
import app.auth.login.RealLoginInteractor
import app.auth.web.WebLoginController
import app.auth3.LoginState
import app.auth4.AuthService
import app.base.LoginContract
import app.config.ConfigProvider
import app.coroutines.AppScope
import app.onboarding.RealOnboardingAppStateInteractor
import app.ui.auth.ActivityResultCallbacks
import app.ui.auth.HomeActivityResultCallbacks
import auth.ui.AuthComponent
import auth.viewmodel.LoginViewModel
import auth.viewmodel.OnboardingStateViewModel
import client.ViewModelCreator
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.hellosign.api.api.model.DropboxAuthToken
import com.dropbox.hellosign.auth.impl.view.AuthActivity
import com.dropbox.hellosign.auth.impl.view.DropboxAuthCheckingFragment
import com.dropbox.hellosign.auth.impl.view.HelloSignAccountCreationAgreementFragment
import com.dropbox.hellosign.auth.impl.view.HelloSignEmailLoginFragment
import com.dropbox.hellosign.auth.impl.view.LoginSelectionFragment
import com.dropbox.hellosign.auth.impl.view.OnboardingValueMessageFragment
import kotlinx.coroutines.flow.MutableStateFlow
import webview.WebViewInterceptor

/**
 * The sign-in screens' component, created once per AuthActivity (kept in its component cache):
 * one login controller shared by all the sign-in screens, and what each screen injects.
 */
class HelloSignAuthComponent(
    context: Context,
    authService: AuthService,
    dropboxTokenForUser: suspend (userId: String) -> DropboxAuthToken?,
    private val appVersion: String,
) : AuthComponent {
    /**
     * One instance is handed to the login selection, email login, partner-check and agreement
     * screens, so all four share it.
     */
    private val postAuthNavigator: ActivityResultCallbacks = HomeActivityResultCallbacks()
    /**
     * Built from the application context. The component keeps no other reference to the given
     * context. The same instance backs both LoginViewModel and OnboardingStateViewModel.
     */
    private val onboarding = RealOnboardingAppStateInteractor(context.applicationContext)
    /**
     * Starts from an empty LoginState in a flow that only this component's interactor holds. The
     * function argument looks a partner token up by user id.
     */
    private val loginController =
        RealLoginInteractor(MutableStateFlow(LoginState()), authService, dropboxTokenForUser, AppScope)

    /**
     * The creator is typed on LoginViewModel.ViewState but stored as a creator of any
     * MavericksState. Its caller must pass a LoginViewModel.ViewState for this key, or the
     * lambda's parameter cast throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override val viewModelCreators: Map<Class<out MavericksViewModel<*>>, ViewModelCreator<MavericksState>> =
        mapOf(
            LoginViewModel::class.java to ViewModelCreator<LoginViewModel.ViewState> { state ->
                LoginViewModel(state, loginController, onboarding)
            } as ViewModelCreator<MavericksState>,
        )

    // The activity reads none of its injected fields.
    override fun inject(activity: AuthActivity) = Unit

    /**
     * Hands over the version string given to the constructor, unchanged.
     */
    override fun inject(fragment: LoginSelectionFragment) {
        fragment.postAuthNavigator = postAuthNavigator
        fragment.appVersion = appVersion
    }

    /**
     * A new factory is made on each injection.
     */
    override fun inject(fragment: OnboardingValueMessageFragment) {
        fragment.viewModelFactory = object : ViewModelProvider.Factory {
            // modelClass is ignored and an OnboardingStateViewModel is always returned. A request
            // for any other class fails where the caller uses the result as that class.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = OnboardingStateViewModel(onboarding) as T
        }
    }

    /**
     * The navigator is shared, but each injection builds a new WebLoginController. Every email
     * login fragment therefore gets its own web view bridge.
     */
    override fun inject(fragment: HelloSignEmailLoginFragment) {
        fragment.postAuthNavigator = postAuthNavigator
        fragment.authWebViewBridge = WebLoginController(ConfigProvider, WebViewInterceptor())
    }

    /**
     * Both contracts are new objects on each injection; only the navigator is shared with other
     * screens.
     */
    override fun inject(fragment: DropboxAuthCheckingFragment) {
        fragment.loginContract = LoginContract()
        fragment.accountSelectionContract = AccountSelectionContract()
        fragment.postAuthNavigator = postAuthNavigator
    }

    override fun inject(fragment: HelloSignAccountCreationAgreementFragment) {
        fragment.postAuthNavigator = postAuthNavigator
    }

    // The account-incomplete and HIPAA screens have nothing to inject.
    override fun handle() = Unit

    override fun onEvent() = Unit

    /**
     * Keeps the arguments so that a component can be built later. Each create() returns a new
     * component with its own login interactor and state flow, over the same service, token lookup
     * and version.
     */
    class Factory(
        private val context: Context,
        private val authService: AuthService,
        private val dropboxTokenForUser: suspend (userId: String) -> DropboxAuthToken?,
        private val appVersion: String,
    ) : AuthComponent.ComponentFactory {
        override fun create(): AuthComponent =
            HelloSignAuthComponent(context, authService, dropboxTokenForUser, appVersion)
    }
}
