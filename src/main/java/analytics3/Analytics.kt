/*
 * Keeps one Analytics per instance name, created lazily under a shared lock, each holding its own
 * identity store and event queue.
 */
package analytics3

class Analytics private constructor() {

    val identityStore = IdentityStore()
    val eventQueue = EventQueue()

    companion object {
        private val instanceLock = Object()
        private val instances = mutableMapOf<String, Analytics>()

        fun getInstance(instanceName: String): Analytics = synchronized(instanceLock) {
            instances.getOrPut(instanceName) {
                Analytics()
            }
        }
    }
}
