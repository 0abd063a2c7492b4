package ui

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Short feedback for a control the user pressed.
 */
object ClickUtils {
    @JvmStatic
    fun showToast(context: Context, @StringRes message: Int) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/** Shows [message] as a short toast. */
fun Context.showToast(@StringRes message: Int) = ClickUtils.showToast(this, message)
