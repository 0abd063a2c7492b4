/*
 * Adapts TextWatcher to one no-argument callback run after each edit; the changed text isn't
 * passed, so the callback must read the fields itself.
 */
package app.signing.ui

import android.text.Editable
import android.text.TextWatcher

class SignerTextWatcher(
  private val callback: () -> Unit
) : TextWatcher {
  override fun beforeTextChanged(
    s: CharSequence?,
    start: Int,
    count: Int,
    after: Int
  ) {
  }

  override fun onTextChanged(
    s: CharSequence?,
    start: Int,
    before: Int,
    count: Int
  ) {
  }

  override fun afterTextChanged(s: Editable?) {
    callback.invoke()
  }
}
