/*
 * Sets a view's click listener, wrapped in the shared debounce; a null listener is passed through
 * unchanged, which clears it.
 */
package app.ui.clicks

import android.view.View

fun setClickListener(view: View, listener: View.OnClickListener?) {
  var newListener = listener
  if (listener != null) {
    newListener = object : DebouncedClickListener {
      override fun onDebouncedClick(view: View) {
        listener.onClick(view)
      }
    }
  }
  view.setOnClickListener(newListener)
}
