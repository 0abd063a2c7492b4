package app.requestdetails

import android.net.Uri

/**
 * Where saving or sharing a request's PDF stands: a name is ready for the save picker, the file is
 * downloading, it is written at a URI, it failed (with a message when one is known), or nothing
 * is going on.
 */
sealed class RequestDetailsFile {
    data class ReadyToSave(val fileName: String) : RequestDetailsFile()
    object Downloading : RequestDetailsFile()
    data class Downloaded(val uri: Uri) : RequestDetailsFile()
    data class Failed(val message: String? = null) : RequestDetailsFile()
    object Empty : RequestDetailsFile()
}
