// Stand-in for AndroidX Core: FileProvider, a ContentProvider that shares files under the roots its
// meta-data XML (android.support.FILE_PROVIDER_PATHS) names, as content://authority/<root name>/<path>.
package androidx.core.content

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import org.xmlpull.v1.XmlPullParser
import java.io.File

open class FileProvider : ContentProvider() {
    private lateinit var info: ProviderInfo
    private val roots: Map<String, File> by lazy { parseRoots(context!!, info) }

    override fun onCreate(): Boolean = true

    override fun attachInfo(context: Context, info: ProviderInfo) {
        super.attachInfo(context, info)
        require(!info.exported) { "Provider must not be exported" }
        require(info.grantUriPermissions) { "Provider must grant uri permissions" }
        this.info = info
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val file = fileForUri(roots, uri)
        val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        val names = ArrayList<String>()
        val values = ArrayList<Any?>()
        for (column in columns) {
            when (column) {
                OpenableColumns.DISPLAY_NAME -> { names.add(column); values.add(file.name) }
                OpenableColumns.SIZE -> { names.add(column); values.add(file.length()) }
            }
        }
        return MatrixCursor(names.toTypedArray(), 1).apply { addRow(values.toTypedArray()) }
    }

    override fun getType(uri: Uri): String {
        val file = fileForUri(roots, uri)
        val extension = file.name.substringAfterLast('.', "")
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase()) ?: "application/octet-stream"
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException("No external inserts")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        throw UnsupportedOperationException("No external updates")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        if (fileForUri(roots, uri).delete()) 1 else 0

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileForUri(roots, uri), ParcelFileDescriptor.parseMode(mode))

    companion object {
        private const val META_DATA_FILE_PROVIDER_PATHS = "android.support.FILE_PROVIDER_PATHS"

        @JvmStatic
        fun getUriForFile(context: Context, authority: String, file: File): Uri {
            val info = context.packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA)
                ?: throw IllegalArgumentException("Couldn't find meta-data for provider with authority $authority")
            val roots = parseRoots(context, info)
            val path = file.canonicalPath
            val best = roots.entries
                .filter { (_, root) -> path == root.path || path.startsWith(root.path.trimEnd('/') + "/") }
                .maxByOrNull { it.value.path.length }
                ?: throw IllegalArgumentException("Failed to find configured root that contains $path")
            val rest = path.substring(best.value.path.trimEnd('/').length).trimStart('/')
            return Uri.Builder().scheme("content").authority(authority)
                .encodedPath(Uri.encode(best.key) + "/" + Uri.encode(rest, "/")).build()
        }

        private fun parseRoots(context: Context, info: ProviderInfo): Map<String, File> {
            val parser = info.loadXmlMetaData(context.packageManager, META_DATA_FILE_PROVIDER_PATHS)
                ?: throw IllegalArgumentException("Missing $META_DATA_FILE_PROVIDER_PATHS meta-data")
            val roots = LinkedHashMap<String, File>()
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                val name = parser.getAttributeValue(null, "name")
                val path = parser.getAttributeValue(null, "path")
                val base: File? = when (parser.name) {
                    "root-path" -> File("/")
                    "files-path" -> context.filesDir
                    "cache-path" -> context.cacheDir
                    "external-path" -> Environment.getExternalStorageDirectory()
                    "external-files-path" -> context.getExternalFilesDir(null)
                    "external-cache-path" -> context.externalCacheDir
                    "external-media-path" -> context.externalMediaDirs.firstOrNull()
                    else -> null
                }
                // A tag without a name is silently skipped here, while AndroidX throws
                // IllegalArgumentException when a root's name is empty.
                if (base != null && name != null) {
                    roots[name] = (if (path != null) File(base, path) else base).canonicalFile
                }
            }
            return roots
        }

        private fun fileForUri(roots: Map<String, File>, uri: Uri): File {
            val segments = uri.pathSegments
            require(segments.isNotEmpty()) { "Unable to find configured root for $uri" }
            val root = roots[segments[0]] ?: throw IllegalArgumentException("Unable to find configured root for $uri")
            val file = File(root, segments.drop(1).joinToString("/")).canonicalFile
            if (file.path != root.path && !file.path.startsWith(root.path.trimEnd('/') + "/")) {
                throw SecurityException("Resolved path jumped beyond configured root")
            }
            return file
        }
    }
}
