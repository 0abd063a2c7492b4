package app.ui.clicks

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows [message] briefly over the current screen. */
fun Context.showMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/** Short messages shown to the user from background work. */
object ClickHandler {
    @JvmStatic
    fun showMessage(context: Context, @StringRes messageRes: Int) {
        context.showMessage(context.getString(messageRes))
    }
}
