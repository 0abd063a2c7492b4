package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The app's alert dialog builder for the sign-in screens' error dialogs.
 */
open class AppAlertDialogBuilder(context: Context) : AlertDialog.Builder(context)
