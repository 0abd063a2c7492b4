/*
 * Creates an account through the auth repository, then signs into it, and maps the outcomes onto
 * CreateAccountResult. An integrity token for the username is fetched first and sent with the
 * create call. On auth success the returned user id and access token go to the account data
 * source. On auth failure the nested error type picks a recaptcha request, an already-exists
 * result, or an Error holding a string resource id.
 */
package app.account2

import account.maker.Account2
import account.maker.AccountDataSource
import account.maker.AccountResult
import app.auth.createaccount.CreateAccountError
import app.auth.createaccount.CreateAccountInteractor
import app.auth.createaccount.CreateAccountLogger
import app.auth.createaccount.CreateAccountResult as AuthCreateAccountResult
import auth2.AuthResult
import app.login.integrity.IntegrityRepository
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import com.dropbox.app.hellosign.R.string as Strings
import app.scope.AppScope

@SingleIn(AppScope::class)
class RealCreateAccountInteractor(
	private val createAccountRepository: CreateAccountInteractor,
	private val accountMakerInteractor: AccountDataSource<out Account2>,
	private val integrityRepository: IntegrityRepository,
	private val createAccountLogger: CreateAccountLogger,
) : CreateAccountUseCase {
	override suspend fun createAccount(
		username: String,
		password: String,
		email: String,
		displayName: String,
		subscribeForProductUpdates: Boolean,
		referralCode: String?,
	): CreateAccountResult {
		createAccountLogger.logEmailEntryShown()

		// This runs before account creation because the token it returns is passed into the create
		// call.
		val integrityToken = integrityRepository.storeIntegrityToken(username)

		val accountInfo =
			createAccountRepository.createAccount(
				username,
				password,
				email,
				displayName,
				integrityToken,
				subscribeForProductUpdates,
				referralCode
			)
		when (accountInfo) {
			is AuthResult.Success -> {
				createAccountLogger.logUserId(accountInfo.userId)

				// Sign in to the newly created account with the returned access token.
				when (val accountResult = accountMakerInteractor
					.authenticate(accountInfo.userId, accountInfo.accessToken, "")
				) {
					is AccountResult.AccountSuccess -> return CreateAccountResult.Success(
						accountResult.appAccount.userId
					)

					// An empty account result has no throwable, so the error carries only the
					// generic unknown-error message.
					AccountResult.AccountEmpty -> return CreateAccountResult.Error(
						Strings.auth_error_unknown,
						null
					)

					is AccountResult.AccountNetworkError -> return CreateAccountResult.Error(
						Strings.auth_create_account_connection_error,
						accountResult.error
					)

					is AccountResult.AccountUnexpectedError -> return CreateAccountResult.Error(
						Strings.auth_error_unknown,
						accountResult.throwable
					)
				}
			}

			is AuthResult.Error -> {
				when (val error = accountInfo.error) {
					is AuthCreateAccountResult.Success -> {
						// A Success payload arriving inside an Error is mapped to a recaptcha
						// step, and a null password becomes an empty string.
						return CreateAccountResult.RequiresRecaptcha(
							error.username,
							error.password.orEmpty(),
						)
					}

					is AuthCreateAccountResult.CreateAccountFailed -> {
						val errorValue = error.errorValue

						when (errorValue) {
							// A taken username returns AccountAlreadyExists with the caller's
							// username rather than an Error, and it logs the no-auth gate instead
							// of the error value.
							CreateAccountError.AlreadyTaken -> {
								createAccountLogger.logNoAuthGated()
								return CreateAccountResult.AccountAlreadyExists(
									username
								)
							}

							// Only service unavailability gets the rate-limit message; every other
							// failure value falls to the generic connection error below.
							CreateAccountError.ServiceUnavailable -> {
								createAccountLogger.logErrorValue(errorValue)
								return CreateAccountResult.Error(
									Strings.auth_create_account_connection_rate_limit,
									null
								)
							}

							else -> {
								createAccountLogger.logErrorValue(errorValue)
								return CreateAccountResult.Error(
									Strings.auth_create_account_connection_error,
									null
								)
							}
						}
					}

					is AuthCreateAccountResult.NetworkFailure -> {
						// Neither this branch nor the unknown-failure branch logs anything.
						return CreateAccountResult.Error(
							Strings.auth_create_account_connection_error,
							null
						)
					}

					is AuthCreateAccountResult.UnknownFailure -> {
						return CreateAccountResult.Error(
							Strings.auth_error_unknown,
							null
						)
					}
				}
			}
		}
	}
}
