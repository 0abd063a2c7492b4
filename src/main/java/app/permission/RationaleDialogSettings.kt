/*
 * Rationale dialog texts; a null dontAskAgainButton omits the neutral button.
 */
package app.permission

internal data class RationaleDialogSettings(
  val title: String,
  val message: String,
  val positiveButton: String,
  val negativeButton: String,
  val dontAskAgainButton: String? = null,
)
