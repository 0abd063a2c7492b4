/*
 * Moves the blocking data-source request onto the IO dispatcher so suspending callers don't block
 * their own thread.
 */
package passwordreset

import app.coroutines.DispatcherSet
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import kotlinx.coroutines.withContext

@SingleIn(AppScope::class)
class RealPasswordResetRepository(
    private val passwordResetDataSource: PasswordResetFactory,
    private val dispatchers: DispatcherSet
) : LegacyPasswordResetInteractor {

    override suspend fun resetPassword(email: String): PasswordResetResult = withContext(dispatchers.io) {
        // The result, or any exception, passes straight back to the caller.
        passwordResetDataSource.requestReset(email)
    }

}
