/*
 * Builds the login error analytics event, storing the error message and, for both enums, the
 * constant's name as string values.
 */
package app.login.analytics

import analytics.events.EventBase

class LoginErrorEvent : EventBase("hs_login.login_error", emptyList(), false) {
  fun setErrorMessage(errorMessage: String) {
    putValue("error_message", errorMessage)
  }

  fun setLoginErrorType(loginErrorType: LoginErrorType) {
    putValue("login_error_type", loginErrorType.name)
  }

  fun setLoginType(loginType: LoginType) {
    putValue("login_type", loginType.name)
  }
}
