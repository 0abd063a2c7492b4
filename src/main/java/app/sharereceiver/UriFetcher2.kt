package app.sharereceiver

import android.content.Context
import android.net.Uri

/**
 * Resolves a shared [Uri] into the [Uri] that is handed on to the caller.
 */
interface UriFetcher2 {
    /**
     * @param path The shared URI
     * @param context The context used for opening of the path
     * @return The resolved [Uri]
     */
    suspend fun fetch(path: Uri, context: Context): Uri
}
