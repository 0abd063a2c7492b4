package app.ui.clicks

import android.view.View

/** A click listener that reacts to every tap, with no debounce. */
fun View.setNoDebounceClickListener(listener: View.OnClickListener?) = setOnClickListener(listener)

/** Sets a debounced click listener on [view]. */
fun clickListenerHelper(view: View, listener: View.OnClickListener) = setClickListener(view, listener)
