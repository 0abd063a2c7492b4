/*
 * Builds the login success analytics event, recording the login type by its enum name.
 */
package app.login.analytics

import analytics.events.EventBase

class LoginSuccessEvent : EventBase("hs_login.login_success", emptyList(), false) {
  fun setLoginType(loginType: LoginType) {
    putValue("login_type", loginType.name)
  }
}
