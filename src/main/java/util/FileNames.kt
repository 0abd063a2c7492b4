package util

/**
 * Gives a file name the extension, unless it ends with it already.
 */
fun withFileExtension(fileName: String?, extension: String): String =
    if (fileName != null && fileName.endsWith(extension, ignoreCase = true)) fileName else "${fileName.orEmpty()}$extension"
