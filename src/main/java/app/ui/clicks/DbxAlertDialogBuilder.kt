package app.ui.clicks

import android.content.Context
import dialogs.AppAlertDialogBuilder

/**
 * The alert dialog builder of the shared dialogs; the context must be present.
 */
class DbxAlertDialogBuilder(context: Context?) : AppAlertDialogBuilder(requireNotNull(context))
