/*
 * Builds the login button tap analytics event, recording the chosen login type's name.
 */
package app.login.analytics

import analytics.events.EventBase

class TapLoginButtonEvent : EventBase("hs_login.tap_login_button", emptyList(), false) {
  fun setLoginType(type: LoginType) {
    putValue("login_type", type.name)
  }
}
