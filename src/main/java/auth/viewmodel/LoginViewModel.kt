/*
 * Screen view model for login that copies the login controller's state into its own view state and
 * forwards controller calls. On creation it starts collecting the controller's state flow and
 * records whether onboarding should be shown. Login type selection is stored locally and passed to
 * the unscoped controller. The other controller calls go to a controller scoped to the initial
 * login state.
 */
package auth.viewmodel

import app.auth3.DropboxState
import app.auth3.HelloSignState
import app.auth3.LoginController
import app.auth3.LoginResult
import app.auth3.LoginState
import app.auth3.LoginType
import app.base.Base
import com.airbnb.mvrx.PersistState
import com.airbnb.mvrx.MavericksState as ScreenState
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.onboarding.OnboardingAppStateInteractor
import app.resources6.Callback
import com.airbnb.mvrx.MavericksViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LoginViewModel(
  initialState: ViewState,
  private val loginInteractor: LoginController,
  private val onboardingAppStateInteractor: OnboardingAppStateInteractor
) :
  MavericksViewModel<LoginViewModel.ViewState>(initialState), LoginController {

  /**
   * Built once from the initial login state, which may have been restored; every delegated call
   * except setLoginType goes through it.
   */
  private val scopedInteractor = loginInteractor.withState(initialState.loginState)

  init {
    viewModelScope.launch {
      // Collects the unscoped controller's flow, while the overridden state property exposes the
      // scoped one; collection lasts as long as viewModelScope.
      loginInteractor.state.collect { loginState ->
        setState { copy(loginState = loginState) }
      }
    }
    // Read once at creation: onboarding is shown only while it is not yet complete.
    setState { copy(isShowOnboarding = !onboardingAppStateInteractor.isOnboardingComplete()) }
  }

  /**
   * Only loginState is marked for persistence, so isShowOnboarding and loginSelection fall back to
   * their defaults when state is restored.
   */
  data class ViewState(
    @PersistState
    val loginState: LoginState = LoginState(isLoading = true),
    val isShowOnboarding: Boolean = false,
    val loginSelection: LoginType? = null
  ) : ScreenState {
    val helloSignState: HelloSignState?
      get() = loginState.helloSignState
    val dropboxState: DropboxState?
      get() = loginState.dropboxState
    val selectionDetail: LoginType?
      get() = loginState.loginType
  }

  override fun logout() {
    scopedInteractor.logout()
  }

  override fun withState(loginState: LoginState): LoginController =
    scopedInteractor.withState(loginState)

  override fun onLoginResult(result: LoginResult?) {
    scopedInteractor.onLoginResult(result)
  }

  override fun setLoginType(loginType: LoginType?) {
    // Local selection is updated first, then the unscoped controller is told, not the scoped one.
    setState { copy(loginSelection = loginType) }
    loginInteractor.setLoginType(loginType)
  }

  override val state: Flow<LoginState>
    get() = scopedInteractor.state

  override fun setCallback(result: Callback) {
    scopedInteractor.setCallback(result)
  }

  override fun setListener(result: Base.AppAccountPickerListener) {
    scopedInteractor.setListener(result)
  }

  fun dismissOnboarding() {
    // Clears only the selection; isShowOnboarding is left unchanged.
    setState { copy(loginSelection = null) }
  }

  fun hideOnboarding() {
    setState { copy(isShowOnboarding = false) }
  }

  override fun reset() {
    scopedInteractor.reset()
  }

  /**
   * The companion serves as the Mavericks factory, delegating to LoginViewModelFactory with a
   * default ViewState.
   */
  companion object : ViewModelFactory<LoginViewModel, ViewState> by LoginViewModelFactory(
    ViewState(),
    LoginViewModel::class.java
  )
}
