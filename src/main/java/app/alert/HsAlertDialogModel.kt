package app.alert

/**
 * Holds the data displayed by an alert dialog.
 */
data class HsAlertDialogModel(
    val titleResId: Int,
    val textResId: Int,
    val onDismissRequest: () -> Unit,
    val confirmButtonTextResId: Int,
    val onConfirmButtonClicked: () -> Unit,
    val dismissButtonTextResId: Int? = null,
    val onDismissButtonClicked: (() -> Unit)? = null
)
