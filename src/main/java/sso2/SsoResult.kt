/*
 * The outcome of resolving SSO: a browser Intent, or an Int dialog message.
 */
package sso2

import android.content.Intent

sealed class SsoResult {
  data class Success(val intent: Intent) : SsoResult()
  data class Error(val message: Int) : SsoResult()
}
