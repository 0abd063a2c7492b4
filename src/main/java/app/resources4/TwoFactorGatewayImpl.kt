/*
 * Implements TwoFactorGateway by passing the code unchanged to the repository's
 * resendTwoFactorCode and returning that result as it is, with no logic of its own.
 */
package app.resources4

import app.scope.AppScope
import app.twofactor.TwoFactorRepository
import auth2.TwoFactorResendResult
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(clazz = AppScope::class)
class TwoFactorGatewayImpl(
    private val twoFactorRepository: TwoFactorRepository
) : TwoFactorGateway {
    override suspend fun verifyCode(code: String): TwoFactorResendResult {
        return twoFactorRepository.resendTwoFactorCode(code)
    }

}
