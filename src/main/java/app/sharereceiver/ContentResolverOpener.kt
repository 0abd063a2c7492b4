/*
 * Opens a Uri read-only through a ContentResolver and returns its asset descriptor, while a
 * missing file surfaces as FileNotFoundException for callers to handle.
 */
package app.sharereceiver

import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.net.Uri
import java.io.FileNotFoundException

    internal class ContentResolverOpener internal constructor(
        private val resolver: ContentResolver
    ) : AssetDescriptorOpener {

        @Throws(FileNotFoundException::class)
        override fun openDescriptor(uri: Uri): AssetFileDescriptor? =
            resolver.openAssetFileDescriptor(uri, "r")
    }
