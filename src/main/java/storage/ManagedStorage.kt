/*
 * Storage implementation whose constructor calls b on the supplied manager once.
 */
package storage

import threading.StorageManager

class ManagedStorage(
    storageManager: StorageManager
) : Storage {

    private val items: Iterable<Any> = emptyList()

    init {
        storageManager.b()
    }
}
