/*
 * An export outcome: a singleton success, or an error carrying a message.
 */
package saf.export

sealed class ExportResult {

  object Success : ExportResult()

  data class Error(
    val errorMessage: String,
  ) : ExportResult()
}
