package ui

import android.content.Context
import android.widget.Toast

/** A short message over the current screen. */
object Toaster {
    fun show(context: Context, message: CharSequence) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
