/*
 * Drives the resend-code screen. It marks the state as resending, asks the TwoFactorGateway to
 * resend, and turns the result into a fresh state. It can also open an additional-help intent when
 * some app can handle it. Navigation and dialogs are published through the destination field,
 * which clearResendingState empties.
 */
package app.twofactor

import android.content.Context
import app.factory.UrlLocalizationUtils
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.resources4.ServiceLocator
import com.dropbox.app.hellosign.R.string as Strings
import app.resources4.TwoFactorGateway
import auth.login.navigation.LoginState
import auth2.TwoFactorResendResult
import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.kaiken.runtime.findInjector
import kotlinx.coroutines.launch

class ResendTwoFactorViewModel(
  initialState: ResendTwoFactorViewState,
  private val twoFactorDelegate: TwoFactorDelegate,
  private val authInteractor: TwoFactorGateway,
  private val localizationUtils: UrlLocalizationUtils
) : MavericksViewModel<ResendTwoFactorViewState>(initialState),
  TwoFactorDelegate by twoFactorDelegate {

  /**
   * Only destination is reset; resendSuccess and isResending keep their current values.
   */
  fun clearResendingState() = setState {
    copy(destination = null)
  }

  fun onResendTwoFactorCodeClicked(checkpointToken: String) {
    setState {
      copy(isResending = true)
    }

    // The result replaces the whole state, so isResending goes back to false and any earlier
    // resendSuccess or destination is dropped; for example, a Message result yields resendSuccess
    // set and destination null.
    viewModelScope.launch {
      val newState = resendTwoFactorCode(checkpointToken)
      setState { newState }
    }
  }

  fun onShowAdditionalHelpClicked(context: Context) {
    viewModelScope.launch {
      val additionalHelpIntent = buildIntent(localizationUtils)

      // resolveActivity returns null when no installed activity can handle the intent, so the user
      // gets a cannot-open-browser dialog instead of navigation.
      if (additionalHelpIntent.resolveActivity(context.packageManager) != null) {
        setState {
          copy(destination = LoginState.TwoFactorAdditionalHelp(additionalHelpIntent))
        }
      } else {
        setState {
          copy(
            destination =
              LoginState.ShowDialog(
                message = Strings.auth_cannot_open_browser_error
              )
          )
        }
      }
    }
  }

  private suspend fun resendTwoFactorCode(checkpointToken: String): ResendTwoFactorViewState =
    when (val result = authInteractor.verifyCode(checkpointToken)) {
      is TwoFactorResendResult.Message -> {
        ResendTwoFactorViewState(
          resendSuccess = ResendTwoFactorViewState.ResendSuccess(result.message)
        )
      }

      is TwoFactorResendResult.Error -> {
        // Any Error maps to a generic unknown-error dialog; the error's own details are not shown.
        ResendTwoFactorViewState(
          destination = LoginState.ShowDialog(message = Strings.auth_error_unknown)
        )
      }
    }

  companion object : ViewModelFactory<ResendTwoFactorViewModel, ResendTwoFactorViewState> {

    @JvmStatic
    override fun create(
      viewModelContext: ViewModelContext,
      state: ResendTwoFactorViewState
    ): ResendTwoFactorViewModel {
      // Both casts throw if the view model is not fragment-scoped or the found injector is not a
      // ServiceLocator.
      val serviceLocator =
        (viewModelContext as FragmentViewModelContext).fragment.findInjector() as ServiceLocator
      return ResendTwoFactorViewModel(
        initialState = state,
        twoFactorDelegate = serviceLocator.userProfile,
        authInteractor = serviceLocator.twoFactorGateway,
        localizationUtils = serviceLocator.coroutineScope.getUrlLocalizationUtils()
      )
    }

    override fun initialState(viewModelContext: ViewModelContext): ResendTwoFactorViewState =
      ResendTwoFactorViewState()
  }
}
