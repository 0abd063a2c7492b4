/*
 * Stores the logged-in user: it can be read once or observed as a flow, saved, cleared on
 * sign-out, and checked for account linking.
 */
package app.auth4

import kotlinx.coroutines.flow.Flow
import app.model.UserState

interface AuthRepository {
  suspend fun getUser(): UserState.LoggedInUser?

  fun observeUser(): Flow<UserState.LoggedInUser?>

  suspend fun saveUser(user: UserState.LoggedInUser)

  suspend fun signOut()

  suspend fun isAccountLinked(user: UserState.LoggedInUser): Boolean
}
