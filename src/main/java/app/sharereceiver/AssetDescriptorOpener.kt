/*
 * Opens a read descriptor for a Uri, which may be null or throw FileNotFoundException.
 */
package app.sharereceiver

import android.content.res.AssetFileDescriptor
import android.net.Uri
import java.io.FileNotFoundException

internal interface AssetDescriptorOpener {
  @Throws(FileNotFoundException::class)
  fun openDescriptor(uri: Uri): AssetFileDescriptor?
}
