package app.content

import android.content.ContentResolver
import android.net.Uri

/**
 * Reads one column of the first row a content provider returns for a uri.
 */
object ContentQueries {

    fun queryString(resolver: ContentResolver?, uri: Uri?, column: String): String? = queryColumn(resolver, uri, column)

    /**
     * Null when the resolver or uri is missing, the provider returns no row, or it has no such column.
     */
    fun queryColumn(resolver: ContentResolver?, uri: Uri?, column: String): String? {
        if (resolver == null || uri == null) return null
        return try {
            resolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(column)
                if (cursor.moveToFirst() && index >= 0 && !cursor.isNull(index)) cursor.getString(index) else null
            }
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
