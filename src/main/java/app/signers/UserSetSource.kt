/*
 * Read and replace access to a user set, a selected id, and listener registration.
 */
package app.signers

import app.session.SkeletonUser


interface UserSetSource {
    val selectedId: String?
    val users: Set<SkeletonUser>
    fun setUsers(users: Set<SkeletonUser>)
    fun addListener(listener: UserSetListener)
}
