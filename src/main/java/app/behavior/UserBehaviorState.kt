/*
 * Snapshot of how many signature requests were sent and viewed.
 */
package app.behavior

data class UserBehaviorState(
    val numSignatureRequestsSent: Long,
    val numSignatureRequestsViewed: Long
)
