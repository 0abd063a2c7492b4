/*
 * Decides whether a reset request reaches the repository. It logs, asks the SSO token source to
 * save a session for the email, and only for non-Submit actions runs the EMM check and then
 * delegates.
 */
package passwordreset

import app.logging.Logger2
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import di.EmmHelper
import sso2.SsoLoginAction
import sso2.SsoTokenSource

/** forces logging before repo call */
@SingleIn(AppScope::class)
class RealPasswordResetInteractor(
    private val repo: LegacyPasswordResetInteractor,
    private val ssoStateInteractor: SsoTokenSource,
    private val emmHelper: EmmHelper
) : PasswordResetInteractor {
    override suspend fun resetPassword(email: String): PasswordResetResult {
        Logger2.logDebug("PASSWORD_RESET", "Hitting repo")
        return when (ssoStateInteractor.saveSession(email)) {
            // SSO required (Submit) returns RateLimited without calling checkEmm() or the repository.
            SsoLoginAction.Submit -> {
                PasswordResetResult.RateLimited
            }
            else -> {
                // Runs the EMM check first, so anything it throws skips the repository call.
                emmHelper.checkEmm()
                repo.resetPassword(email)
            }
        }
    }
}
