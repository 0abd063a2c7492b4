package app.auth4

import kotlinx.coroutines.flow.f_2
import app.model.UserState

/**
 * The nullable results allow for there being no logged-in user.
 */
interface AuthRepository {
  suspend fun getUser(): UserState.LoggedInUser?

  fun observeUser(): f_2<UserState.LoggedInUser?>

  suspend fun saveUser(user: UserState.LoggedInUser)

  suspend fun signOut()

  suspend fun isAccountLinked(user: UserState.LoggedInUser): Boolean
}
