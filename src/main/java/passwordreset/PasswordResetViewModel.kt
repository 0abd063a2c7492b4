/*
 * Runs the password reset screen as a Mavericks view model whose state carries a loading flag, a
 * mode and a pending destination. resetPassword sets isLoading, asks the interactor on
 * viewModelScope, then logs the result and writes a destination. That destination is a login view
 * or a dialog, and isLoading goes back to false. The UI shows what it needs and calls clearError
 * to drop the destination. The companion factory gets its dependencies from the fragment's
 * AppComponent injector.
 */
package passwordreset

import androidx.annotation.StringRes
import app.auth7.PasswordResetError
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.resources4.AppComponent
import com.dropbox.app.hellosign.R.string as Strings
import auth.login.navigation.LoginState
import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.kaiken.runtime.findInjector
import kotlinx.coroutines.launch

/**
 * View model for the password reset screen. It requests resets through the [PasswordResetInteractor]
 * and logs every outcome with the [PasswordResetLogger].
 */
class PasswordResetViewModel(
  initialState: PasswordResetViewState,
  private val interactor: PasswordResetInteractor,
  private val logger: PasswordResetLogger
) : MavericksViewModel<PasswordResetViewState>(initialState) {

  /**
   * Mavericks uses this companion to build the view model.
   */
  companion object : ViewModelFactory<PasswordResetViewModel, PasswordResetViewState> {
    /**
     * Returning null leaves the initial state to Mavericks' default construction.
     */
    override fun initialState(viewModelContext: ViewModelContext): PasswordResetViewState? = null

    @JvmStatic
    override fun create(viewModelContext: ViewModelContext, state: PasswordResetViewState): PasswordResetViewModel {
      // The cast means the view model can only be created from a fragment context; any other
      // context throws ClassCastException.
      val component = findInjector<AppComponent>((viewModelContext as FragmentViewModelContext).fragment())
      return PasswordResetViewModel(state, component.searchService, component.notificationManager)
    }
  }

  /**
   * Clears the pending destination.
   */
  fun clearError() = setState {
    // Leaves isLoading and type unchanged.
    copy(destination = null)
  }

  /**
   * Action to take when the screen is shown to the user.
   */
  fun onScreenShown() {
    logger.logScreenView()
  }

  /**
   * Attempts to trigger a password reset for the given email.
   */
  fun resetPassword(email: String) {
    // Show the loading indicator.
    setState { copy(isLoading = true) }
    // Use the injected [interactor] to perform the password reset.
    viewModelScope.launch {
      // Each branch logs the outcome and sets isLoading to false in the same state update as its
      // destination.
      when (val result = interactor.resetPassword(email)) {
        // Success shows a confirmation dialog, and the entered email fills the message parameter.
        PasswordResetResult.Success -> {
          logger.logSuccess()
          setState {
            copy(
                isLoading = false,
                destination = LoginState.ShowDialog(
                title = Strings.auth_forgot_password_dialog_title,
                message = Strings.auth_forgot_password_dialog_message,
                messageParameter = email
            )
            )
          }
        }
        // A RateLimited result shows no dialog and goes back to the login view with the email
        // filled in. A rate-limit PasswordResetException instead shows an error dialog.
        PasswordResetResult.RateLimited -> {
          logger.logRetryableError()
          setState {
            copy(
                isLoading = false,
                destination = LoginState.LoginView(email)
            )
          }
        }
        // The invalid-email dialog has a message but no title.
        PasswordResetResult.InvalidEmail -> {
          logger.logInvalidEmail()
          setState {
            copy(
                isLoading = false,
                destination = LoginState.ShowDialog(
                message = Strings.auth_error_invalid_email
            )
            )
          }
        }
        is PasswordResetResult.PasswordResetException -> {
          // Logs the specific API error before choosing which message to show.
          val error = result.exception.error
          logger.logApiError(error)
          setState {
            // As an expression with no else, this must cover every PasswordResetError value, so
            // adding a value needs a message here.
            @StringRes val errorMessageRes = when (error) {
              PasswordResetError.RATE_LIMIT_EXCEEDED -> Strings.auth_password_reset_rate_limit_error
              PasswordResetError.OTHER -> Strings.auth_error_unknown
            }
            copy(
                isLoading = false,
                destination = LoginState.ShowDialog(
                message = errorMessageRes
            )
            )
          }
        }
        is PasswordResetResult.DbxError -> {
          // Any BaseApiException gets the generic unknown-error message.
          logger.logDbxError()
          setState {
            copy(
                isLoading = false,
                destination = LoginState.ShowDialog(
                message = Strings.auth_error_unknown
            )
            )
          }
        }
      }
    }
  }

  /**
   * Changing the mode changes which strings the screen shows and whether the email field can be
   * edited.
   */
  fun selectMode(type: PasswordResetMode) = setState {
    copy(type = type)
  }
}
