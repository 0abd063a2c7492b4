/*
 * Runs both MagicLinkService calls on the IO dispatcher through withContext and returns their
 * results unchanged, so callers may invoke them from any coroutine context.
 */
package app.auth.magiclink

import app.scope.AppScope
import app.coroutines.DispatcherSet
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import kotlinx.coroutines.withContext

@SingleIn(AppScope::class)
internal class RealMagicLinkRepository(
  private val magicLinkDataSource: MagicLinkService,
  private val dispatchers: DispatcherSet,
) : MagicLinkDataSource {
  override suspend fun requestLink(email: String): MagicLinkState = withContext(dispatchers.io) {
    magicLinkDataSource.requestLink(email)
  }

  override suspend fun finishLogin(token: String): LoginResult = withContext(dispatchers.io) {
    magicLinkDataSource.finishLogin(token)
  }
}
