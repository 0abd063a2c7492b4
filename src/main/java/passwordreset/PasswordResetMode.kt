/*
 * Configures the password reset screen: each mode supplies title, lead-in, optional tail and
 * button string resources, plus whether the email field can be edited.
 */
package passwordreset

import androidx.annotation.StringRes
import com.dropbox.app.hellosign.R.string as Strings

enum class PasswordResetMode(
  @StringRes val titleRes: Int,
  @StringRes val leadInTextRes: Int,
  @StringRes val tailTextRes: Int?,
  @StringRes val submitButtonText: Int,
  val canEnterEmail: Boolean
) {
  /**
   * Has no tail text and lets the user type the email.
   */
  FORGOT_PASSWORD(
    titleRes = Strings.auth_forgot_password_title,
    leadInTextRes = Strings.auth_forgot_password_leadin_noproblem,
    tailTextRes = null,
    submitButtonText = Strings.auth_forgot_password_submit_short,
    canEnterEmail = true
  ),

  /**
   * Has a tail text and locks the email field, while sharing the submit label with
   * FORGOT_PASSWORD.
   */
  RECOVER_ACCOUNT(
    titleRes = Strings.auth_recover_account_title,
    leadInTextRes = Strings.auth_recover_account_leadin,
    tailTextRes = Strings.auth_recover_account_tail,
    submitButtonText = Strings.auth_forgot_password_submit_short,
    canEnterEmail = false
  )
}
