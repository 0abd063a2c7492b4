/*
 * Keeps the app-wide user set and selected id, and notifies listeners of each replacement.
 * setUsers works out the added and removed users, adjusts the selection, stores a new UsersEvent
 * and calls every listener while holding the lock.
 */
package app.signers

import app.scope.AppScope
import app.session.SkeletonUser

import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class UserSetStore : UserSetSource {
    override var selectedId: String? = null
        private set(value) {
            field = value
        }
    private val listeners = mutableSetOf<UserSetListener>()
    private var state = UsersEvent(
        users = setOf(),
        usersAdded = setOf(),
        usersRemoved = setOf()
    )

    override fun setUsers(users: Set<SkeletonUser>) {
        val currentSet = users.toSet()
        synchronized(this) {
            // Set differences against the previous state: old {a,b} and new {b,c} give deleted {a}
            // and new {c}.
            val deleted = state.users.minus(currentSet)
            val new = currentSet.minus(state.users)
            // Clears the selection when the selected user is no longer present.
            if (currentSet.none { it.userId == selectedId }) {
                selectedId = null
            }
            // A single-user set always selects that user, overriding any earlier choice.
            if (currentSet.size == 1) {
                selectedId = currentSet.single().userId
            }
            state = UsersEvent(currentSet, new, deleted)
            // Listeners run synchronously on the caller's thread while the lock is still held.
            listeners.forEach { it.onUsersChanged(state) }
        }
    }

    override fun addListener(listener: UserSetListener) {
        synchronized(this) {
            listeners.add(listener)
        }
    }

    override val users: Set<SkeletonUser>
        get() {
            return state.users
        }
}
