package doctype

import app.signing.model.DocumentType

/** The document type of a MIME type: PDFs, images, and everything else (or unknown) as OTHER. */
fun String?.toDocumentType(): DocumentType = when {
    this == null -> DocumentType.OTHER
    this == "application/pdf" -> DocumentType.PDF
    startsWith("image/") -> DocumentType.IMAGE
    else -> DocumentType.OTHER
}
