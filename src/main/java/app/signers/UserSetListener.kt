/*
 * Callback that receives a UsersEvent whenever a user set changes.
 */
package app.signers

interface UserSetListener {
    fun onUsersChanged(event: UsersEvent)
}
