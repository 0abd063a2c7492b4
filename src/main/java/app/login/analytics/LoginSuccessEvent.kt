package app.login.analytics

import analytics.events.EventBase
import logging.EventOptions

/**
 * The login type goes out as the enum constant's name string.
 */
class LoginSuccessEvent : EventBase("hs_login.login_success", EventOptions.DEFAULT, false) {
  fun setLoginType(loginType: LoginType) {
    putValue("login_type", loginType.name)
  }
}
