package app.sharereceiver

import android.net.Uri
import java.io.IOException

/**
 * Opens a streams for reading, based on a given incoming [Uri]
 * Used internally by [UriFetcher]
 */
internal class UriStreamOpener(opener: ContentResolverOpener) {

    private val opener: AssetDescriptorOpener = opener

    /**
     * Yields null, not an exception, when no descriptor is available.
     */
    @Throws(IOException::class)
    fun openInputStream(uri: Uri) = opener.openDescriptor(uri)?.createInputStream()
}
