/*
 * Declares the authentication operations: loading the stored account, logging in with a Dropbox or
 * provider token tagged by login method, and logging out; all but logout return an AuthResult.
 */
package app.auth4

import com.dropbox.hellosign.api.api.model.DropboxAuthToken
import app.model.HSOAuthToken

interface AuthService {
  suspend fun loadAccount(): AuthResult

  suspend fun login(token: DropboxAuthToken, loginMethod: LoginMethod): AuthResult

  suspend fun loginWithDropbox(token: DropboxAuthToken): AuthResult

  suspend fun signInWithProvider(accessToken: HSOAuthToken, loginMethod: LoginMethod): AuthResult

  suspend fun logout()
}
