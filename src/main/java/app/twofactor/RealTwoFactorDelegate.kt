/*
 * Handles the two-factor screen's actions. buildIntent makes an ACTION_VIEW intent for the
 * localized two-factor help page. verifyCode logs the attempt, asks the interactor to sign in with
 * the checkpoint token and code, logs the outcome, and returns a copy of the view state that
 * carries the next login destination.
 */
package app.twofactor

import android.content.Intent
import android.net.Uri
import app.factory.UrlLocalizationUtils
import app.parcel.HelpUrl
import auth.login.navigation.LoginState

internal class RealTwoFactorDelegate(private val twoFactorInteractor: TwoFactorInteractor, private val twoFactorLogger: TwoFactorLogger) : TwoFactorDelegate {
    override suspend fun buildIntent(urlLocalizationUtils: UrlLocalizationUtils): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(HelpUrl.HELP_TWO_FACTOR.localizedUrl(urlLocalizationUtils)))

    override suspend fun verifyCode(viewState: TwoFactorViewState, code: String): TwoFactorViewState {
        twoFactorLogger.logCodeSent()
        val result = twoFactorInteractor.logInWithTwoFactorCode(viewState.checkpointToken, code)

        return when (result) {
            is TwoFactorLoginResult.Success -> {
                twoFactorLogger.logUserIdentified(result.userId)
                viewState.copy(destination = LoginState.AccountSuccessfullyAdded(userId = result.userId, isNewAccount = false))
            }

            is TwoFactorLoginResult.Error -> {
                twoFactorLogger.logFailure()
                // The message is the string resource id chosen by the interactor, shown through
                // the dialog destination.
                viewState.copy(isLoading = false, destination = LoginState.ShowDialog(message = result.message))
            }
        }
    }
}
