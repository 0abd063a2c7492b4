package app.ui.clicks

import android.view.View

import com.google.android.material.appbar.MaterialToolbar

/**
 * Wrapper for setting toolbar navigation click listeners; the clicks are debounced.
 */
fun setToolbarClickListener(toolbar: MaterialToolbar, listener: View.OnClickListener) {
  // Uses the same shared debounce state as all other debounced listeners.
  toolbar.setNavigationOnClickListener(object : DebouncedClickListener {
    override fun onDebouncedClick(view: View) {
      listener.onClick(view)
    }
  })
}
