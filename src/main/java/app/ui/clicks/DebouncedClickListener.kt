/*
 * Debounces clicks through one flag shared by every implementing listener. A click while the flag
 * is enabled disables it, posts resetRunnable to a main-looper handler, then calls
 * onDebouncedClick.
 */
package app.ui.clicks

import android.os.Handler
import android.os.Looper
import android.view.View

interface DebouncedClickListener : View.OnClickListener {
  override fun onClick(view: View) {
    if (DebounceState.isEnabled) {
      // Disabling first drops any click that arrives before the posted runnable runs.
      DebounceState.disable()

      // delay reset
      DebounceState.handler.post(DebounceState.resetRunnable)

      // then continue debounced on your stuff
      onDebouncedClick(view)
    }
  }

  fun onDebouncedClick(view: View)

  // singleton specific to click handling
  companion object DebounceState {
    var isEnabled = true
        private set

    fun reset() {
      isEnabled = true
    }

    fun disable() {
      isEnabled = false
    }

    val resetRunnable = DebounceResetRunnable()
    val handler = Handler(Looper.getMainLooper())

  }
}
