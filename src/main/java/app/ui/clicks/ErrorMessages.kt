package app.ui.clicks

import android.content.Context
import android.widget.Toast

/** Shows the error message [messageRes] to the user. */
fun Context.showError(messageRes: Int) {
    Toast.makeText(this, messageRes, Toast.LENGTH_LONG).show()
}
