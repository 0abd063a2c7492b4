/*
 * Copies shared content into the app's cache so it can be used as a local file. fetch checks that
 * this process may read the Uri; if so, it opens the Uri through UriStreamOpener and copies its
 * bytes on the IO dispatcher into a cache file, returning a file Uri. A missing permission or any
 * handled failure returns the input Uri instead. The file name comes from the scheme, provider
 * columns, the path or a fallback, with unsafe characters removed.
 */
package app.sharereceiver

import app.scope.AppScope
import app.content.ContentQueries
import android.content.ContentResolver
import android.content.Context
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Process
import android.provider.MediaStore
import android.provider.OpenableColumns
import io.Closeables
import app.parcel.FileTypeIcons
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SingleIn(AppScope::class)
class UriFetcher(context: Context) : UriFetcher2 {

    private val ioDispatcher = Dispatchers.IO

    private val contentResolver = context.contentResolver
    private val cacheDir = context.cacheDir
    private val streamOpener = UriStreamOpener(ContentResolverOpener(contentResolver))

    override suspend fun fetch(inputUri: Uri, context: Context): Uri {
        // Checks read permission for this process's pid and uid; without it the Uri is returned
        // unchanged and never opened.
        val uriHasPermissions = context.checkUriPermission(
            inputUri,
            Process.myPid(),
            Process.myUid(),
            FLAG_GRANT_READ_URI_PERMISSION
        ) == PERMISSION_GRANTED

        if (uriHasPermissions) {
            // Null from the copy means it failed, so the caller still gets the original Uri.
            return tryCopyContentUriToFile(inputUri) ?: inputUri
        }

        return inputUri
    }

    private suspend fun tryCopyContentUriToFile(incomingUri: Uri): Uri? {
        // IOException, NullPointerException and SecurityException from opening, naming or copying
        // become null, while other exceptions propagate.
        return try {
            val inputStream = streamOpener.openInputStream(incomingUri) ?: return null
            // use closes the input stream whether or not the copy succeeds, and the output stream
            // is closed in finally.
            inputStream.use { withContext(ioDispatcher) {
                val destinationFileName = pickFileNameForUri(contentResolver, incomingUri)
                val destinationFile = File(cacheDir, destinationFileName)
                var fileOutputStream: OutputStream? = null
                try {
                    fileOutputStream = FileOutputStream(destinationFile)
                    var len: Int
                    val buffer = ByteArray(BUFFER_SIZE)
                    // read returns -1 at end of stream; each write uses len because the last chunk
                    // may only partly fill the buffer.
                    while (inputStream.read(buffer).also {
                            len = it
                        } != -1) {
                        fileOutputStream.write(buffer, 0, len)
                    }

                    // Return a file://: Uri
                    Uri.fromFile(destinationFile)
                } catch (e: IOException) {
                    null
                } finally {
                    Closeables.closeQuietly(fileOutputStream)
                }
            } }
        } catch (e: IOException) {
            null
        } catch (e: NullPointerException) {
            null
        } catch (e: SecurityException) {
            null
        }
    }

    private suspend fun pickFileNameForUri(resolver: ContentResolver, incomingUri: Uri): String {
        // With no scheme the whole string is treated as a path, file takes the path's last part,
        // content asks the provider, and other schemes give no name.
        var fileName = when (incomingUri.scheme) {
            null -> File(incomingUri.toString()).name
            "file" -> File(checkNotNull(incomingUri.path)).name
            "content" -> tryResolveForContentUri(resolver, incomingUri)
            else -> null
        }
        if (fileName.isNullOrEmpty()) {
            // The path is used only when it names an existing file on this device.
            val alternativeFile = incomingUri.path?.let { File(it) }
            when {
                alternativeFile?.exists() == true ->
                    fileName = alternativeFile.name
            }
        }
        if (fileName.isNullOrEmpty()) {
            fileName = incomingUri.lastPathSegment
        }
        if (fileName.isNullOrEmpty()) {
            fileName = "unknown"
        }
        // Strip control characters and characters that are not allowed in file names
        return fileName.replace(Regex("[\\000-\\037]|\\\\|/|:|\\?|\\*|<|>|\"|\\|"), "")
    }

    private suspend fun tryResolveForContentUri(resolver: ContentResolver?, uri: Uri?): String? {
        var displayName =  ContentQueries.queryString(resolver, uri, OpenableColumns.DISPLAY_NAME)
        val rawFileName = ContentQueries.queryString(resolver, uri, MediaStore.MediaColumns.DATA)?.let { File(it).name }

        // And binds tighter than or, so the DATA name wins when there is no display name or when
        // it ends with the display name, e.g. 'a.jpg' and 'IMG_a.jpg' pick 'IMG_a.jpg'.
        if (displayName != null && rawFileName != null && rawFileName.endsWith(displayName) || displayName == null
        ) {
            displayName = rawFileName
        }

        if (displayName != null) {
            // Split off the filename extension, if any
            val (_, extension) = displayName.lastIndexOf('.').let { separator ->
                if (separator > 0) {
                    // Only a dot after the first character splits the name, so '.hidden' has no
                    // extension while 'photo.jpg' gives '.jpg'.
                    displayName.substring(0, separator) to displayName.substring(separator)
                } else {
                    displayName to ""
                }
            }

            // If there already was a filename extension, use that extension.
            // If there was none, try to guess one from the mime type
            if (extension.isEmpty()) {
                // For example, 'scan' becomes 'scan.pdf' if the MIME lookup returns pdf, and with
                // no match the name stays as it is.
                val mimeType =  ContentQueries.queryColumn(resolver, uri, MediaStore.MediaColumns.MIME_TYPE)
                val guessedExtension = FileTypeIcons.getExtensionForMime(mimeType)
                if (guessedExtension != null) {
                    displayName = "$displayName.$guessedExtension"
                }
            }
        }

        return displayName
    }

    companion object {
        private const val BUFFER_SIZE = 4096
    }
}
