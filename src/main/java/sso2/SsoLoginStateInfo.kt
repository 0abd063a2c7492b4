/*
 * Holds what SSO login needs: the username, the authorization URI and the request token pair.
 */
package sso2

import android.net.Uri
import com.dropbox.base.http.AccessTokenPair

data class SsoLoginStateInfo(
    val username: String,
    val authorizationUri: Uri,
    val requestTokenPair: AccessTokenPair
)
