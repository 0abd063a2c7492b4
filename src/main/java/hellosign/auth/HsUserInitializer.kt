package hellosign.auth

import app.auth4.AuthRepository
import app.model.UserState
import app.signers.Mapper
import app.signers.UserSetSource
import app.tasks.PriorityTask
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import kotlinx.coroutines.runBlocking
import app.scope.AppScope

/**
 * Syncs the latest HS user from the account repository into the user store.
 */
@SingleIn(clazz = AppScope::class)
class HsUserInitializer(
  private val userStore: UserSetSource,
  private val hsAccountRepo: AuthRepository,
  private val mapper: Mapper<UserState.LoggedInUser>,
) : PriorityTask {

  override fun run() {
    // Blocks the calling thread until the repository read and the store write finish.
    runBlocking {
      // With no user, the store receives an empty set instead of a mapped user.
      userStore.setUsers(hsAccountRepo.getUser()?.let { setOf(mapper.map(it)) } ?: emptySet())
    }
  }
}
