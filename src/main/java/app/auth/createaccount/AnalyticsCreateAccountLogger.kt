/*
 * Turns each sign-up screen event into one analytics event and passes it to AnalyticsSender.send
 * with the injected RequestConfigurer as the logger. Each call builds a fresh event and no state
 * is kept between calls, so calls can come in any order. Error reports go through logErrorValue,
 * which turns a CreateAccountError into a numeric code, and logNoAuthGated reuses it. The
 * DefaultTalreRelProvider is read only for its implicitTosState, in logUserId and logDeviceInfo.
 */
package app.auth.createaccount

import analytics.AnalyticsSender
import app.analytics.events.AuthAppSignupMarketingOptInCheckboxClicked
import app.analytics.events.AuthAppSignupTosCheckboxClicked
import app.analytics.events.AuthField
import app.analytics.events.AuthSucceedSignUp
import app.analytics.events.AuthSurface
import app.analytics.events.AuthUiEntryStart
import app.analytics.events.FeatureVariantExposure
import app.analytics.events.InitiateSignUpEvent
import app.analytics.events.SignUpFailure
import app.analytics.events.SignUpFieldErrorEvent
import app.analytics.events.SignUpInternalFailure
import app.talrerel.DefaultTalreRelProvider
import app.resources4.implicitTosSetting
import app.resources4.implicitTosState
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import javax.inject.Inject
import provider.RequestConfigurer
import app.scope.AppScope

/**
 * One instance per AppScope, so every caller shares the same RequestConfigurer.
 */
@SingleIn(AppScope::class)
class AnalyticsCreateAccountLogger
@Inject
constructor(
  private val analyticsLoggers: RequestConfigurer,
  private val noAuthGatingInteractor: DefaultTalreRelProvider,
) : CreateAccountLogger {

  // Sends the marketing opt-in checkbox event with the given checkbox state and the sign-up page
  // as its surface.
  override fun logSignUpPageShown(isChecked: Boolean) {
    AnalyticsSender.send(
      event =
        AuthAppSignupMarketingOptInCheckboxClicked().apply {
          setChecked(isChecked)
          setSurface(AuthSurface.SIGN_UP_PAGE)
        },
      logger = analyticsLoggers,
    )
  }

  // Sends the Tos checkbox event with the given state and the sign-up page as its surface.
  override fun logSignUpPageDismissed(isChecked: Boolean) {
    AnalyticsSender.send(
      event =
        AuthAppSignupTosCheckboxClicked().apply {
          setChecked(isChecked)
          setSurface(AuthSurface.SIGN_UP_PAGE)
        },
      logger = analyticsLoggers,
    )
  }

  override fun logEmailEntryShown() {
    AnalyticsSender.send(event = InitiateSignUpEvent(), logger = analyticsLoggers)
  }

  override fun logFormSubmitted(
    isInvalidEmail: Boolean,
    isPasswordTooShort: Boolean,
    isFirstNameTooShort: Boolean,
    isLastNameTooShort: Boolean,
    isChecked: Boolean
  ) {
    // One event carries all five validation flags, so a submit with several bad fields is logged
    // once; the first-name flag goes into setNameTooShort.
    AnalyticsSender.send(
      event =
        SignUpFieldErrorEvent().apply {
          setInvalidEmail(isInvalidEmail)
          setPasswordTooShort(isPasswordTooShort)
          setNameTooShort(isFirstNameTooShort)
          setLastNameTooShort(isLastNameTooShort)
          setTosChecked(isChecked)
        },
      logger = analyticsLoggers,
    )
  }

  override fun logFormError(errorMessage: String?) {
    AnalyticsSender.send(
      event =
        SignUpInternalFailure().apply {
          // A null message is passed to setErrorCode as it is.
          setErrorCode(errorMessage)
        },
      logger = analyticsLoggers,
    )
  }

  override fun logUserId(userId: String) {
    AnalyticsSender.send(
      event =
        AuthSucceedSignUp().apply {
          this.setUserId(userId)
          // The success event also records the implicitTosState read from the provider at the
          // moment of the call.
          setImplicitTos(noAuthGatingInteractor.implicitTosState)
        },
      logger = analyticsLoggers,
    )
  }

  override fun logLastNameEntry() {
    AnalyticsSender.send(
      event = AuthUiEntryStart().apply { setField(AuthField.LAST_NAME_ENTRY) },
      logger = analyticsLoggers,
    )
  }

  override fun logPasswordEntry() {
    AnalyticsSender.send(
      event = AuthUiEntryStart().apply { setField(AuthField.PASSWORD_ENTRY) },
      logger = analyticsLoggers,
    )
  }

  override fun logNoAuthGated() {
    logErrorValue(errorValue = CreateAccountError.NoAuth)
  }

  override fun logEmailEntry() {
    AnalyticsSender.send(
      event = AuthUiEntryStart().apply { setField(AuthField.EMAIL_ENTRY) },
      logger = analyticsLoggers,
    )
  }

  override fun logFirstNameEntry() {
    AnalyticsSender.send(
      event = AuthUiEntryStart().apply { setField(AuthField.FIRST_NAME_ENTRY) },
      logger = analyticsLoggers,
    )
  }

  override fun logErrorValue(errorValue: CreateAccountError) {
    // Each error maps to a fixed Double that is sent in its string form, so EmailInvalid goes out
    // as "3000.0" and OtherError as "9003.0". The when has no else over a sealed class, so a new
    // CreateAccountError subtype will not compile until it is given a code here.
    val errorCode =
      when (errorValue) {
        CreateAccountError.EmailInvalid -> 3000.0
        CreateAccountError.FirstNameInvalid -> 3100.0
        CreateAccountError.LastNameInvalid -> 3200.0
        CreateAccountError.PasswordInvalid -> 3300.0
        CreateAccountError.AlreadyTaken -> 3400.0
        CreateAccountError.Unknown -> 3500.0
        CreateAccountError.NoAuth -> 3600.0
        CreateAccountError.ServiceUnavailable -> 3700.0
        CreateAccountError.OtherError -> 9003.0
      }
    AnalyticsSender.send(
      event = SignUpFailure().apply { this.setErrorCode(errorCode.toString()) },
      logger = analyticsLoggers,
    )
  }

  override fun logDeviceInfo() {
    // Sends the implicitTosSetting feature name as the exposure name and the name of the current
    // implicitTosState as the variant.
    val implicitTosSetting = implicitTosSetting.caseSensitiveFeatureName
    val implicitTosState =
      noAuthGatingInteractor.implicitTosState.name
    AnalyticsSender.send(
      event =
        FeatureVariantExposure().apply {
          setStormcrowName(implicitTosSetting)
          setStormcrowVariant(implicitTosState)
        },
      logger = analyticsLoggers,
    )
  }
}
