package io

import java.io.File
import java.io.IOException

/**
 * File helpers.
 */
object FileUtils {
    /** Deletes [path] and, for a directory, everything under it; throws when something stays. */
    @JvmStatic
    fun deleteRecursively(path: File) {
        if (path.exists() && !path.deleteRecursively()) {
            throw IOException("Could not delete $path")
        }
    }
}
