package app.ui.clicks

import android.view.View

/** The receiver form of [setClickListener], as most callers write it. */
fun View.setClickListener(listener: View.OnClickListener?) = setClickListener(this, listener)
