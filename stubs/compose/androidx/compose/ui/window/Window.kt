// Stand-in for Jetpack Compose windows (androidx.compose.ui.window): Dialog and Popup compose their
// content into a shown Android dialog, dismissed when the composable leaves the composition.
package androidx.compose.ui.window

import android.app.Dialog
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.IntOffset

class DialogProperties(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val usePlatformDefaultWidth: Boolean = true,
    val decorFitsSystemWindows: Boolean = true,
)

class PopupProperties(
    val focusable: Boolean = false,
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val clippingEnabled: Boolean = true,
)

/**
 * Shows [content] in an Android dialog while this composable is in the composition; the dialog is
 * built again on each pass and dismissed before the next.
 */
@Composable
fun Dialog(onDismissRequest: () -> Unit, properties: DialogProperties = DialogProperties(), content: @Composable () -> Unit) {
    showInDialog(properties.dismissOnBackPress, properties.dismissOnClickOutside, onDismissRequest, content)
}

@Composable
fun Popup(
    alignment: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart,
    offset: IntOffset = IntOffset(0, 0),
    onDismissRequest: (() -> Unit)? = null,
    properties: PopupProperties = PopupProperties(),
    content: @Composable () -> Unit
) {
    showInDialog(properties.dismissOnBackPress, properties.dismissOnClickOutside, onDismissRequest ?: {}, content)
}

/** Composes [content] into a dialog window and shows it. Returns the dialog, or null outside a view. */
fun showInDialog(
    cancelable: Boolean,
    cancelOnTouchOutside: Boolean,
    onDismissRequest: () -> Unit,
    content: () -> Unit,
): Dialog? {
    val composer = currentComposer
    val context = composer.context ?: composer.parent?.context ?: return null
    val root = FrameLayout(context)
    composer.within(root, content)
    val dialog = Dialog(context)
    dialog.setContentView(root)
    dialog.setCancelable(cancelable)
    dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
    var dismissedByPass = false
    dialog.setOnCancelListener { onDismissRequest() }
    composer.composition?.let { composition ->
        composition.onNextPass {
            dismissedByPass = true
            dialog.dismiss()
        }
    }
    dialog.show()
    return dialog
}
