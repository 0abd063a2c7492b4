/*
 * Sign-up and remote-login failures; Error optionally carries an API exception and message, while
 * Unknown and Cancelled carry nothing.
 */
package app.di.factories

import api.client.BaseApiException
import auth2.TwoFactorResultType

sealed class GoogleLoginFailure : TwoFactorResultType {
    object Unknown : GoogleLoginFailure()

    class Error(
            val cause: BaseApiException? = null,
            val message: String? = null,
    ) : GoogleLoginFailure()

    object Cancelled : GoogleLoginFailure()
}
