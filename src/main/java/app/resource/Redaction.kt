/*
 * Turns URIs, files and path strings into log forms that hide names. A URI keeps its scheme and
 * host, a hash of its query and a redacted path. A path keeps only its directory count and the
 * file extension.
 */
package app.resource

import android.net.Uri
import java.io.File
import java.util.Locale
import java.util.regex.Pattern

fun Uri.redactUri(): String = buildString {
    append(scheme?.plus("://") ?: "")
    append(host ?: "")
    append(path?.redactPath() ?: "")
    // Only a hash of a non-empty query is kept.
    append(query?.let { "?" + if (it != "") String.format(Locale.US, "%x", it.hashCode()) else "" } ?: "")
}

fun File.redactFile(): String = path.redactPath()

/**
 * "/a/b/c.txt" splits to the non-blank parts a, b and c.txt. The last part is a file name, so
 * index is 2 and the result is "[2 paths]:redacted.txt". A trailing slash drops the name, so "/a/"
 * gives "[path]:".
 */
fun String.redactPath(): String {
    val originalParts = split("/")
    val parts = originalParts.filter { it.isNotBlank() }
    val len = parts.size

    var filename = ""
    if (len > 0) {
        val lastOriginalPartWasNonblank = originalParts.last().isNotBlank()
        // Number of directory parts before the file name.
        val index = if (lastOriginalPartWasNonblank) {
            len - 1
        } else {
            len
        }
        if (lastOriginalPartWasNonblank) {
            // Redact the file name but keep its extension.
            filename = parts[index]
            val matcher = EXTENSION_PATTERN.matcher(filename)
            filename = "redacted" + if (matcher.find()) matcher.group() else ""
        }
        if (index >= 1) {
            if (index == 1) {
                filename = "[path]:$filename"
            } else {
                filename = "[$index paths]:$filename"
            }
        }
    }
    return filename
}

/**
 * The extension must be one to four word characters, so ".jpeg" is kept but ".backup" is not.
 */
private val EXTENSION_PATTERN = Pattern.compile("\\.\\w{1,4}$")
