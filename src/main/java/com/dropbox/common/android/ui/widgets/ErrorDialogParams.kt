package com.dropbox.common.android.ui.widgets

/**
 * Parameters for the error dialog.
 */
internal data class ErrorDialogParams(
        val title: String, // The title of the dialog.
        val message: String, // The body text of the dialog.
        val button: String // The text displayed on the button used to dismiss the dialog.
)
