package mimetypes

/** The document types the picker offers for a signature request. */
object SafExportMimeTypes {
    fun mimeTypes(): Array<String> = arrayOf(
        "application/pdf",
        "image/*",
        "application/msword",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "text/plain",
    )
}
