/*
 * Returns a UserBehaviorState snapshot for a given signature request event.
 */
package app.behavior

interface UserBehaviorStateProvider {
    fun getBehaviorState(event: SignatureRequestEvent): UserBehaviorState
}
