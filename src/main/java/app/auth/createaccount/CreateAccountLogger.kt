/*
 * Events the sign-up flow reports: checkbox states, the start of each field entry, form submission
 * flags, the new user id, failures and the implicit Tos feature exposure.
 */
package app.auth.createaccount

interface CreateAccountLogger {
  fun logSignUpPageShown(isChecked: Boolean)

  fun logSignUpPageDismissed(isChecked: Boolean)

  fun logEmailEntryShown()

  fun logFormSubmitted(
    isInvalidEmail: Boolean,
    isPasswordTooShort: Boolean,
    isFirstNameTooShort: Boolean,
    isLastNameTooShort: Boolean,
    isChecked: Boolean
  )

  fun logFormError(errorMessage: String?)

  fun logUserId(userId: String)

  fun logLastNameEntry()

  fun logPasswordEntry()

  fun logNoAuthGated()

  fun logEmailEntry()

  fun logFirstNameEntry()

  fun logErrorValue(errorValue: CreateAccountError)

  fun logDeviceInfo()
}
