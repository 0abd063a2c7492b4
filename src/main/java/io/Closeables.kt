package io

/**
 * Closing helpers for streams, cursors and scanner images.
 */
object Closeables {
    /** Closes [closeable] if it is there, and ignores a failure to close. */
    @JvmStatic
    fun closeQuietly(closeable: AutoCloseable?) {
        try {
            closeable?.close()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Closes [closeable] after a block: a failure to close is thrown when the block succeeded
     * ([cause] null), else added to [cause] as suppressed.
     */
    @JvmStatic
    fun closeFinally(closeable: AutoCloseable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}

/** Closes this if it is there, and ignores a failure to close. */
fun AutoCloseable?.closeQuietly() = Closeables.closeQuietly(this)
