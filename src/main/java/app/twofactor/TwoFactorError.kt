/*
 * Pairs each two factor failure kind with the string resource it shows.
 */
package app.twofactor

import com.dropbox.app.hellosign.R.string as Strings

enum class TwoFactorError(val resId: Int) {
  INVALID_TWO_FACTOR_CODE(Strings.auth_error_twofactor_code_code_invalid),
  TWO_FACTOR_EXCEPTION(Strings.auth_error_twofactor_authentication_failure)
}
