/*
 * Immutable Mavericks screen state for a report form: the entered text, an optional screenshot and
 * state dump, and submit progress.
 */
package app.bugreport

import android.graphics.Bitmap
import com.airbnb.mvrx.MavericksState as ScreenState
import app.resource.isValidEmail

data class BugReportViewState(
  val title: String = "",
  val description: String = "",
  val name: String = "",
  val email: String = "",
  val hasScreenshot: Boolean = false,
  val hasStateDump: Boolean = false,
  val screenshot: Bitmap? = null,
  val stateDump: String? = null,
  val loading: Boolean = false,
  val success: Boolean = false,
  val error: Exception? = null,
  val isBugReport: Boolean = false
) : ScreenState {
  /**
   * Needs a non-blank description and name and an email passing isValidEmail, and title is not
   * checked.
   */
  val isValid: Boolean = !description.isNullOrBlank() && !name.isNullOrBlank() && isValidEmail(email)
}
