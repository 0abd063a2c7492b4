/*
 * Supplies one log tag, the simple class name of SignPdfDocumentGenerator.
 */
package signpdf

internal object LogTag {
    val tag = SignPdfDocumentGenerator::class.java.simpleName
}
