/*
 * Snapshot of the full user set plus the users added and removed by one change.
 */
package app.signers

import app.session.SkeletonUser

data class UsersEvent(
    val users: Set<SkeletonUser>,
    val usersAdded: Set<SkeletonUser>,
    val usersRemoved: Set<SkeletonUser>
)
