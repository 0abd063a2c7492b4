/*
 * Sends the reset request synchronously through the API client and folds its outcomes into a
 * PasswordResetResult instead of throwing.
 */
package passwordreset

import api.client.BaseApiException
import api.ApiV2Client
import app.auth7.PasswordResetException
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class RealPasswordResetDataSource(
    private val dbxAppClientV2: ApiV2Client
) : PasswordResetFactory {

    override fun requestReset(email: String): PasswordResetResult {
        // Catch clauses are tried top to bottom, so PasswordResetException is matched before the
        // general BaseApiException handler. Any other exception type propagates.
        return try {
            dbxAppClientV2.account().passwordReset(email)
            PasswordResetResult.Success
        } catch (e: IllegalArgumentException) {
            PasswordResetResult.InvalidEmail
        } catch (e: PasswordResetException) {
            PasswordResetResult.PasswordResetException(e)
        } catch (e: BaseApiException) {
            PasswordResetResult.DbxError(e)
        }
    }
}
