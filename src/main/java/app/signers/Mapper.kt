/*
 * Single-method conversion from a remote value of type T to RealSkeletonUser.
 */
package app.signers

import app.session.RealSkeletonUser

fun interface Mapper<T> {
    fun map(remote: T): RealSkeletonUser
}
