/*
 * Runs a complete sign-in. It gathers an integrity token and device id, records the attempt, calls
 * LoginClient, and maps the result to a LoginResult. After a successful login it also creates the
 * local account through AccountDataSource, and it reports success only if that step succeeds too.
 * After a failed login it sends a numeric failure code to analytics, then maps each LoginOutcome
 * to a string resource or to a follow-up step for captcha or two-factor.
 */
package auth.login

import account.maker.AccountDataSource
import account.maker.Account2
import account.maker.AccountResult
import app.auth7.LoginError
import app.login.integrity.IntegrityRepository
import com.dropbox.app.hellosign.R.string as Strings
import app.scope.AppScope
import auth2.AuthResult
import com.dropbox.common.auth.login.wiring.Source
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import di.EmmHelper

@SingleIn(AppScope::class)
class RealLoginInteractor(
    private val loginRepository: LoginClient,
    private val integrityRepository: IntegrityRepository,
    private val accountMakerInteractor: AccountDataSource<Account2>,
    private val emmHelper: EmmHelper,
    private val loginLogger: LoginAnalytics,
) : LoginService {

    /**
     * Only asks the integrity repository to store a token for this username and discards the
     * result.
     */
    override suspend fun logout(username: String) {
        integrityRepository.storeIntegrityToken(username)
    }

    override suspend fun login(
        username: String,
        password: String,
        captcha: String?,
        checkpointTokenHolder: CheckpointTokenHolder?,
        source: Source?
    ): LoginResult {
        // Both values are fetched before branching because either login path forwards them.
        val integrityToken = integrityRepository.storeIntegrityToken(username)
        val deviceUid = emmHelper.deviceUid
        loginLogger.logScreenView(source)
        // A non-null captcha selects loginWithPassword, and then checkpointTokenHolder is ignored.
        // Without a captcha, loginWithSource passes any checkpoint holder on as a credential.
        val loginResult = if (captcha != null) {
            loginRepository.loginWithPassword(
                username = username,
                password = password,
                integrityToken = integrityToken,
                deviceUid = deviceUid,
                captchaToken = captcha
            )
        } else {
            loginRepository.loginWithSource(
                username = username,
                password = password,
                integrityToken = integrityToken,
                deviceUid = deviceUid,
                checkpointTokenHolder = checkpointTokenHolder
            )
        }
        return when (loginResult) {
            is AuthResult.Success -> {
                // The success event is sent before account creation, so it is recorded even when
                // the account step below fails.
                loginLogger.logError(userId = loginResult.userId, source = source)
                // The login access token goes to authHeaderBuilder. The device uid goes to
                // accessToken, with an empty string when the uid is null.
                val accountResult = accountMakerInteractor.authenticate(
                    userId = loginResult.userId,
                    authHeaderBuilder = loginResult.accessToken,
                    accessToken = deviceUid.orEmpty()
                )
                when (accountResult) {
                    is AccountResult.AccountSuccess -> LoginResult.Success(
                        userId = accountResult.appAccount.userId
                    )
                    // An empty account result is reported as the generic unknown error.
                    AccountResult.AccountEmpty -> LoginResult.Failure(Strings.auth_error_unknown)
                    is AccountResult.AccountNetworkError -> LoginResult.Failure(
                        code = Strings.auth_create_account_connection_error,
                        exception = accountResult.error
                    )
                    is AccountResult.AccountUnexpectedError -> LoginResult.Failure(
                        code = Strings.auth_error_unknown,
                        exception = accountResult.throwable
                    )
                }
            }
            is AuthResult.Error -> {
                val outcome = loginResult.error

                // --- analytics ---
                val (code, message) = when (outcome) {
                    is LoginOutcome.InvalidInput -> 10001.0 to null
                    is LoginOutcome.RequiresCaptcha -> 10002.0 to null
                    is LoginOutcome.RequiresTwoFactor -> 10003.0 to null
                    is LoginOutcome.Rejected -> 10004.0 to outcome.payload?.let { it::class.simpleName }
                    is LoginOutcome.ApiError -> 10005.0 to outcome.error?.let { it.error.errorType.name }
                    is LoginOutcome.Unknown -> 10006.0 to outcome.cause?.let { it::class.simpleName }
                }

                // Codes 10001 to 10006 follow the order of the outcome cases. For example, a
                // Rejected outcome with a payload sends 10004.0, the payload's class simple name
                // as the message, and its errorCode as the requestId. Every other outcome sends no
                // requestId.
                loginLogger.logEvent(
                    code = code,
                    message = message,
                    requestId = (outcome as? LoginOutcome.Rejected)?.payload?.errorCode,
                    source = source
                )

                // --- results ---
                when (outcome) {
                    is LoginOutcome.InvalidInput -> {
                        // Malformed input is shown as an invalid-email message.
                        LoginResult.Failure(Strings.auth_error_invalid_email)
                    }

                    is LoginOutcome.Rejected -> {
                        LoginResult.Failure(Strings.auth_error_unknown)
                    }

                    is LoginOutcome.ApiError -> {
                        // Only CREDENTIALS_INVALID produces the bad-login message. A null error or
                        // any other error type falls back to unknown.
                        if (outcome.error?.error?.errorType == LoginError.ErrorType.CREDENTIALS_INVALID) {
                            LoginResult.Failure(Strings.auth_error_bad_login)
                        } else {
                            LoginResult.Failure(Strings.auth_error_unknown)
                        }
                    }

                    is LoginOutcome.RequiresCaptcha -> {
                        // The site key and username come from the outcome, and the password comes
                        // from this call's own argument.
                        LoginResult.CaptchaRequired(
                            recaptchaSiteKey = outcome.publicKey,
                            username = outcome.username,
                            password = password
                        )
                    }

                    is LoginOutcome.RequiresTwoFactor -> {
                        // The checkpoint token and its expiry time are passed through unchanged
                        // for the two-factor step.
                        LoginResult.TwoFactorRequired(
                            checkpointToken = outcome.checkpointToken,
                            tokenExpirationTime = outcome.tokenExpirationTime,
                            description = outcome.description,
                            deliveryMode = outcome.deliveryMode
                        )
                    }

                    is LoginOutcome.Unknown -> {
                        LoginResult.Failure(Strings.auth_error_unknown)
                    }
                }
            }
        }
    }
}
