// Stand-in for AndroidX Lifecycle viewmodel: ViewModel, kept in a ViewModelStore until its owner is
// destroyed for good, then cleared (its closeables closed, viewModelScope cancelled, onCleared called).
package androidx.lifecycle

/**
 * Unlike AndroidX, this stub has only a no-argument constructor; the library also accepts a
 * coroutine scope and closeables at construction.
 */
abstract class ViewModel {
    private val keyedCloseables = LinkedHashMap<String, AutoCloseable>()
    private val closeables = LinkedHashSet<AutoCloseable>()
    @Volatile private var cleared = false

    protected open fun onCleared() {}

    fun addCloseable(key: String, closeable: AutoCloseable) {
        if (cleared) { closeQuietly(closeable); return }
        synchronized(keyedCloseables) { keyedCloseables.put(key, closeable) }?.let { closeQuietly(it) }
    }

    open fun addCloseable(closeable: AutoCloseable) {
        if (cleared) { closeQuietly(closeable); return }
        synchronized(closeables) { closeables.add(closeable) }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : AutoCloseable> getCloseable(key: String): T? = synchronized(keyedCloseables) { keyedCloseables[key] as T? }

    internal fun clear() {
        cleared = true
        synchronized(keyedCloseables) { keyedCloseables.values.toList().also { keyedCloseables.clear() } }.forEach(::closeQuietly)
        synchronized(closeables) { closeables.toList().also { closeables.clear() } }.forEach(::closeQuietly)
        onCleared()
    }

    private fun closeQuietly(closeable: AutoCloseable) {
        try { closeable.close() } catch (e: Exception) { throw RuntimeException(e) }
    }
}
