/*
 * Sends the account creation request on the IO dispatcher. The request is built from the form
 * fields, the device info for the configured locale, the marketing opt-in and the optional captcha
 * and integrity tokens, and the reply is mapped by CreateAccountResultMapper. Thrown errors are
 * caught and returned as AuthResult.Error values, with server form errors narrowed to
 * CreateAccountError cases.
 */
package app.auth.createaccount

import api.client.BaseApiException
import api.client.ServerException
import app.auth7.CaptchaChallenge
import app.auth7.ClientPlatform
import app.auth7.CreateAccountException
import app.auth7.EmailError
import app.coroutines.DispatcherSet
import app.envconfig.EnvConfigAccessors
import api.ApiV2Client
import auth2.AuthResult
import com.dropbox.base.http.Oauth2AccessToken
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import provider.toLocalizedInfo
import app.scope.AppScope
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

@SingleIn(AppScope::class)
class RealCreateAccountDataSource
@Inject
constructor(
  private val dbxAppClient: ApiV2Client,
  private val envInfo: EnvConfigAccessors,
  private val locale: Locale,
  private val logger: CreateAccountLogger,
  dispatchers: DispatcherSet,
) : CreateAccountDataSource {
  // Every call runs on the IO dispatcher under one Job, created with this singleton and shared by
  // all of its calls.
  private val coroutineContext: CoroutineContext = dispatchers.io + Job()

  override suspend fun createAccount(
    email: String,
    password: String,
    firstName: String,
    lastName: String,
    mobileIntegrityToken: String?,
    marketingOptIn: Boolean,
    captchaToken: String?
  ): AuthResult<Oauth2AccessToken, CreateAccountResult> =
    withContext(coroutineContext) {
      try {
        // A null captcha or integrity token passes null to its setter. A captcha token fills only
        // the last CaptchaChallenge argument. The email is what the mapper receives as the
        // username.
        return@withContext dbxAppClient
          .account()
          .createAccountBuilder(
            firstName,
            lastName,
            email,
            password,
          )
          .setDeviceInfo(envInfo.toLocalizedInfo(locale))
          .setMarketingOptIn(marketingOptIn)
          .setCaptcha(captchaToken?.let { CaptchaChallenge(null, null, null, captchaToken) })
          .setMobileIntegrityToken(
            mobileIntegrityToken?.let { ClientPlatform.android(it) }
          )
          .start()
          .let { CreateAccountResultMapper.map(it, email) }
      } catch (e: CreateAccountException) {
        // Tags other than the four field tags map to OtherError, which logErrorValue reports as
        // 9003.0.
        val errorValue =
          when (e.error.tag) {
            app.auth7.CreateAccountError.Tag.EMAIL_INVALID -> {
              // Only ALREADY_TAKEN becomes AlreadyTaken; INVALID, OTHER and a missing email detail
              // all count as EmailInvalid.
              when (e.error.email) {
                EmailError.ALREADY_TAKEN -> CreateAccountError.AlreadyTaken
                EmailError.INVALID,
                EmailError.OTHER,
                null -> CreateAccountError.EmailInvalid
              }
            }
            app.auth7.CreateAccountError.Tag.FIRST_NAME_INVALID -> CreateAccountError.FirstNameInvalid
            app.auth7.CreateAccountError.Tag.LAST_NAME_INVALID -> CreateAccountError.LastNameInvalid
            app.auth7.CreateAccountError.Tag.PASSWORD_INVALID -> CreateAccountError.PasswordInvalid
            else -> CreateAccountError.OtherError
          }
        AuthResult.Error(error = CreateAccountResult.CreateAccountFailed(errorValue = errorValue))
      } catch (e: ServerException) {
        // Catch clauses are tried in order, so an exception that matches an earlier clause never
        // reaches this one.
        AuthResult.Error(
          error =
            CreateAccountResult.CreateAccountFailed(errorValue = CreateAccountError.ServiceUnavailable)
        )
      } catch (e: BaseApiException) {
        AuthResult.Error(error = CreateAccountResult.NetworkFailure())
      } catch (e: IllegalArgumentException) {
        // A null message is logged as an empty string, and the failure is then reported as
        // NetworkFailure.
        logger.logFormError(errorMessage = e.message ?: "")
        AuthResult.Error(error = CreateAccountResult.NetworkFailure())
      }
    }
}
