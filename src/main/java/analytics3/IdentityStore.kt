/*
 * Holds the current identity behind a fair read-write lock and hands out editors seeded from it.
 * On replacement, it notifies listeners only when the new identity differs.
 */
package analytics3

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class IdentityStore {
    private val rwLock = ReentrantReadWriteLock(true)
    private var identity = Identity()

    private val listenersLock = Object()
    private val listeners: MutableSet<(Identity) -> Unit> = mutableSetOf()

    fun edit(): IdentityEditor {
        rwLock.read {
            return IdentityEditor(identity, this)
        }
    }

    fun setIdentity(identity: Identity) {
        val oldIdentity = rwLock.read {
            this.identity
        }

        rwLock.write {
            this.identity = identity
        }

        // The change check uses equals, and listeners run on a copy taken under their lock but are
        // called outside every lock.
        if (identity != oldIdentity) {
            val listenersCopy = synchronized(listenersLock) {
                listeners.toSet()
            }
            listenersCopy.forEach {
                it(identity)
            }
        }
    }
}
