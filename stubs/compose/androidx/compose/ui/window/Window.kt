// Stand-in for Jetpack Compose windows (androidx.compose.ui.window): Dialog composes its content into
// a shown Android dialog, dismissed when the composable leaves the composition; Popup into a window of
// its own, placed against the layout where it is composed, kept while it stays in the composition.
package androidx.compose.ui.window

import android.app.Dialog
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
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
    val composer = currentComposer
    val anchor = composer.parent ?: return
    val composition = composer.composition ?: return
    val popup = remember { PopupLayout(anchor.context) }
    popup.passes++
    popup.root.removeAllViews()
    composer.within(popup.root, content)
    popup.update(anchor, alignment, offset, onDismissRequest, properties)
    // Goes with the composition, or after a pass that no longer composes it.
    composition.onNextPass {
        val pass = popup.passes
        if (composition.isDisposed) popup.remove() else Handler(Looper.getMainLooper()).post { if (popup.passes == pass) popup.remove() }
    }
}

/**
 * A popup's window: no dim, at its alignment and offset against [anchor], the layout it is composed in
 * (its top left the anchor's at that alignment's point, less the popup's own, plus the offset). Touches
 * outside go to the windows under it; Back asks to dismiss as the properties allow.
 */
private class PopupLayout(context: android.content.Context) {
    var passes = 0
    private var anchor: View? = null
    private var alignment: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
    private var offset = IntOffset(0, 0)
    private var onDismissRequest: (() -> Unit)? = null
    private var properties = PopupProperties()
    private val windowManager = context.getSystemService(WindowManager::class.java)!!
    private val params = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_PANEL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT,
    ).apply { gravity = Gravity.TOP or Gravity.LEFT }

    val root: FrameLayout = object : FrameLayout(context) {
        override fun dispatchKeyEvent(event: KeyEvent): Boolean {
            if (event.keyCode != KeyEvent.KEYCODE_BACK || !properties.dismissOnBackPress) return super.dispatchKeyEvent(event)
            if (event.action == KeyEvent.ACTION_UP) onDismissRequest?.invoke()
            return true
        }
    }.apply { addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> place() } }

    fun update(anchor: View, alignment: androidx.compose.ui.Alignment, offset: IntOffset, onDismissRequest: (() -> Unit)?, properties: PopupProperties) {
        this.alignment = alignment
        this.offset = offset
        this.onDismissRequest = onDismissRequest
        this.properties = properties
        if (anchor !== this.anchor) {
            this.anchor = anchor
            anchor.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> if (v === this.anchor) place() }
        }
        if (anchor.isLaidOut) place()
    }

    /** Shows the window once the anchor is laid out in a window, or moves it to where it now belongs. */
    fun place() {
        val anchor = anchor ?: return
        if (!anchor.isAttachedToWindow) return
        val at = IntArray(2).also { anchor.getLocationInWindow(it) }
        val bounds = Rect(at[0], at[1], at[0] + anchor.width, at[1] + anchor.height)
        val placed = Rect()
        Gravity.apply(alignment.gravity(), root.width, root.height, bounds, placed, anchor.layoutDirection)
        val x = placed.left + if (anchor.layoutDirection == View.LAYOUT_DIRECTION_RTL) -offset.x else offset.x
        val y = placed.top + offset.y
        if (root.parent == null) {
            params.token = anchor.applicationWindowToken
            params.x = x
            params.y = y
            windowManager.addView(root, params)
        } else if (params.x != x || params.y != y) {
            params.x = x
            params.y = y
            windowManager.updateViewLayout(root, params)
        }
    }

    fun remove() {
        anchor = null
        if (root.parent != null) windowManager.removeViewImmediate(root)
    }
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
