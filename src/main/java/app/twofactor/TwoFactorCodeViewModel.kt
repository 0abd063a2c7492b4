/*
 * Drives the two factor code screen as a Mavericks view model. Typed input is cut to its leading
 * six digits, checked, and passed to the delegate's verifyCode in a coroutine, and the state that
 * call returns replaces the current state. A resend request is stored in state as an event, and a
 * subscriber set up in init turns that event into a resend destination. The companion builds the
 * model and its first state from the hosting fragment's injector and arguments.
 */
package app.twofactor

import android.text.TextUtils
import app.factory.UrlLocalizationUtils
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.resources4.AppComponent
import auth.login.navigation.LoginState
import auth2.VerificationChannel
import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.kaiken.runtime.findInjector
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class TwoFactorCodeViewModel(
    initialState: TwoFactorViewState,
    delegate: TwoFactorDelegate,
    private val logger: TwoFactorLogger,
    internal val localizationUtils: UrlLocalizationUtils
) : MavericksViewModel<TwoFactorViewState>(
    initialState
), TwoFactorDelegate by delegate { // intentional delegation

  init {
    // once a resend was requested, ask the user to confirm the resend for the current checkpoint
    onEach(TwoFactorViewState::resendTwoFactorClicked) {
      // Null means no resend has been requested, so the subscriber does nothing.
      it ?: return@onEach
      withState { state ->
        setState { copy(destination = LoginState.RequireTwoFactorResend(state.checkpointToken)) }
      }
    }
  }

  internal fun applyState(reducer: TwoFactorViewState.() -> TwoFactorViewState) = setState(reducer)

  suspend fun showAdditionalHelp(context: android.content.Context) =
    com.dropbox.common.auth.login.twofactor.TwoFactorCodeShowAdditionHelp(this, context)()

  fun clearError() {
    setState { copy(destination = null) }
  }

  fun resendCode() {
    logger.logResendClicked()
    // cleared() drops earlier results before the event is set, and the subscriber in init then
    // reacts to the event.
    setState { cleared().copy(resendTwoFactorClicked = TwoFactorViewState.ResendClickedEvent) }
  }

  /**
   * The pattern is anchored and used with find(), so only input that starts with six digits is
   * submitted: "1234567" sends "123456", while "12345" or "a123456" sends nothing.
   */
  private val digitPattern by lazy { Pattern.compile("^\\d{6}") }

  fun onInputChanged(newVerificationCode: String) {
    // take the leading 6 digits
    val matcher = digitPattern.matcher(newVerificationCode)
    if (matcher.find()) {
      submitCode(matcher.group())
    }
  }

  fun submitCode(newVerificationCode: String) = when {
    // An empty or non-digit code never reaches the delegate and only shows the invalid code
    // dialog.
    newVerificationCode.isEmpty()
        || !TextUtils.isDigitsOnly(newVerificationCode) -> setState {
      cleared().copy(
          destination = LoginState.ShowDialog(message = TwoFactorError.INVALID_TWO_FACTOR_CODE.resId)
      )
    }
    else -> {
      setState { cleared().copy(isLoading = true) }
      // from this moment the view state of the view model is not updated. Coroutine here
      // updates the view state when they are done.
      withState { state ->
        viewModelScope.launch {
          // The state the delegate returns replaces the whole state as it stands at that moment,
          // so any change made during verification is overwritten.
          val updateState = verifyCode(state, newVerificationCode)
          setState { updateState }
        }
      }
    }
  }

  companion object : ViewModelFactory<TwoFactorCodeViewModel, TwoFactorViewState> {
    @JvmStatic
    override fun create(viewModelContext: ViewModelContext, state: TwoFactorViewState)
        : TwoFactorCodeViewModel {
      // This only works when a fragment hosts the model; any other context fails the cast.
      val component = (viewModelContext as FragmentViewModelContext).fragment.findInjector<AppComponent>()
      return TwoFactorCodeViewModel(
          state,
          component.userProfile,
          component.accountService,
          component.coroutineScope.getUrlLocalizationUtils()
      )
    }

    override fun initialState(viewModelContext: ViewModelContext): TwoFactorViewState {
      val fragment = (viewModelContext as FragmentViewModelContext).fragment
      // A missing argument, or a delivery mode string that names no VerificationChannel, throws
      // here before the screen gets any state.
      return TwoFactorViewState(
          twoFactorDescription = requireNotNull(fragment.requireArguments().getString("EXTRA_DESCRIPTION")),
          checkpointToken = fragment.requireArguments().getString("EXTRA_CHECKPOINT_TOKEN") as String,
          deliveryMode = VerificationChannel.valueOf(
              requireNotNull(fragment.requireArguments().getString("EXTRA_DELIVERY_MODE")))
      )
    }
  }
}
