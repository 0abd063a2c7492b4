/*
 * Declares one suspending call that takes an auth code and returns a TwoFactorResendResult.
 */
package app.resources4

import auth2.TwoFactorResendResult

interface TwoFactorGateway {

    suspend fun verifyCode(authCode: String): TwoFactorResendResult
}
