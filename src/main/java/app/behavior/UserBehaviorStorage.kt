/*
 * Getters and setters for the sent and viewed request counters, plus clear.
 */
package app.behavior

interface UserBehaviorStorage {
    fun getNumSignatureRequestsSent(): Long
    fun setNumSignatureRequestsSent(value: Long)
    fun getNumSignatureRequestsViewed(): Long
    fun setNumSignatureRequestsViewed(value: Long)

    fun clear()
}
