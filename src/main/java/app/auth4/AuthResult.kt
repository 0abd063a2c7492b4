/*
 * Models an authentication outcome: nothing yet, a logged-in user, a typed error with an optional
 * message, or a Dropbox token that has no HelloSign account linked.
 */
package app.auth4

import com.dropbox.hellosign.api.api.model.DropboxAuthToken
import app.model.UserState

sealed class AuthResult {
  object Empty : AuthResult()
  data class Success(val helloSignUser: UserState.LoggedInUser) : AuthResult()
  data class Error(val errorType: AuthErrorType, val errorMessage: String?) : AuthResult()
  data class NoHelloSignAccountLinkedWithDropboxAccount(val dropboxToken: DropboxAuthToken) : AuthResult()
}
