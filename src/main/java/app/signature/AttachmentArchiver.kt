/*
 * Declares packing selected documents into an output file and returning a list; it may throw
 * IOException.
 */
package app.signature

import app.signing.model.SelectedDocInfo
import java.io.File
import java.io.IOException

interface AttachmentArchiver {
    @Throws(IOException::class)
    fun archive(attachments: List<SelectedDocInfo>, output: File): ArrayList<SelectedDocInfo>
}
