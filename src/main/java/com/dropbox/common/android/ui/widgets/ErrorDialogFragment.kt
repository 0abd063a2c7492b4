package com.dropbox.common.android.ui.widgets

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.ui.clicks.DbxAlertDialogBuilder

/**
 * Cancelable error dialog built from three required string arguments.
 */
class ErrorDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The arguments bundle and all three strings under BUNDLES must be present. Any missing
        // one throws IllegalStateException when the dialog is created.
        val args = checkNotNull(arguments)
        val params = ErrorDialogParams(
            title = checkNotNull(args.getString(BUNDLES.EXTRA_TITLE)),
            message = checkNotNull(args.getString(BUNDLES.EXTRA_MESSAGE)),
            button = checkNotNull(
                args.getString(BUNDLES.EXTRA_DISMISS_BUTTON_TEXT)
            )
        )


        val dialogBuilder = DbxAlertDialogBuilder(activity)
        dialogBuilder.setTitle(params.title)
        dialogBuilder.setMessage(params.message)
        // With a null listener, the neutral button only closes the dialog.
        dialogBuilder.setNeutralButton(params.button, null)
        dialogBuilder.setCancelable(true)

        return dialogBuilder.create()
    }

    companion object {
        const val DEFAULT_ID = 0

        /**
         * Argument keys for the error dialog.
         */
        object BUNDLES {
            /** The title of the dialog. */
            const val EXTRA_TITLE = "EXTRA_TITLE"

            /** The body text of the dialog. */
            const val EXTRA_MESSAGE = "EXTRA_MESSAGE"

            /** The text displayed on the button used to dismiss the dialog. */
            const val EXTRA_DISMISS_BUTTON_TEXT = "EXTRA_DISMISS_BUTTON_TEXT"
        }
    }
}
