/*
 * Signs a user in with a two-factor code in two steps. First, the repository checks the code
 * against the checkpoint. Then the account data source authenticates using the returned user id
 * and token, along with the EMM helper's device id. Each outcome is mapped to a
 * TwoFactorLoginResult, and failures carry string resource ids for the UI.
 */
package app.twofactor

import account.maker.Account2
import account.maker.AccountDataSource
import account.maker.AccountResult
import com.dropbox.app.hellosign.R.string as Strings
import app.scope.AppScope
import auth2.AuthResult
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import di.EmmHelper

@SingleIn(AppScope::class)
internal class RealTwoFactorInteractor(
    private val twoFactorRepository: TwoFactorRepository,
    private val accountMakerInteractor: AccountDataSource<out Account2>,
    private val emmHelper: EmmHelper,
) : TwoFactorInteractor {

    override suspend fun logInWithTwoFactorCode(checkpoint: String, twoFactorCode: String): TwoFactorLoginResult {
        val result = twoFactorRepository.loginWithTwoFactorCode(checkpoint, twoFactorCode)

        return when (result) {
            is AuthResult.Success -> {
                // We successfully verified the 2FA code, let's sign in!
                val account = accountMakerInteractor.authenticate(
                    userId = result.userId,
                    authHeaderBuilder = result.accessToken,
                    accessToken = emmHelper.getDeviceId(),
                )

                // AccountEmpty and AccountUnexpectedError both give the generic unknown-error
                // text, and only AccountNetworkError gives the connection message; AccountEmpty is
                // matched by equality because it is a single object.
                when (account) {
                    is AccountResult.AccountSuccess -> {
                        TwoFactorLoginResult.Success(userId = account.appAccount.userId)
                    }

                    AccountResult.AccountEmpty -> {
                        TwoFactorLoginResult.Error(message = Strings.auth_error_unknown)
                    }

                    is AccountResult.AccountNetworkError -> {
                        TwoFactorLoginResult.Error(message = Strings.auth_create_account_connection_error)
                    }

                    is AccountResult.AccountUnexpectedError -> {
                        TwoFactorLoginResult.Error(message = Strings.auth_error_unknown)
                    }
                }
            }

            is AuthResult.Error<TwoFactorResult> -> when (val error: TwoFactorResult = result.error) {
                is TwoFactorResult.Default -> {
                    // A Default verification failure shows the invalid-code message, not the
                    // generic error.
                    TwoFactorLoginResult.Error(message = Strings.auth_error_twofactor_code_code_invalid)
                }
            }
        }
    }
}
