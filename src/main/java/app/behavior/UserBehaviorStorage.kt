package app.behavior

/**
 * Mutable counterpart of UserBehaviorState, whose counts can be reset with clear().
 */
interface UserBehaviorStorage {
    var numSignatureRequestsSent: Long
    var numSignatureRequestsViewed: Long

    fun clear()
}
