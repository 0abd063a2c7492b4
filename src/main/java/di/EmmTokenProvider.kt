/*
 * Answers getToken with the team EMM token from the app restrictions, or null when there is none.
 */
package di

import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class EmmTokenProvider(
  private val restrictionsHelper: RestrictionsHelper,
  private val managedUserHelper: ManagedUserHelper
) : AuthResult {
  override fun getToken() = restrictionsHelper.getTeamEmmToken()
}
