/*
 * A suspending lookup from a username and an optional emmToken to an SsoState.
 */
package sso2

import app.auth7.SsoState

interface SsoAccountSource {
  suspend fun fetchAccount(username: String, emmToken: String?): SsoState
}
