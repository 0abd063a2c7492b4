package create.option

/**
 * Enumerates the ways a document can start.
 */
internal enum class CreateOption { UPLOAD_FILES, TAKE_A_PHOTO, SCAN_DOCUMENT, TEMPLATES }
