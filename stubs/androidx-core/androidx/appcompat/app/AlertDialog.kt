// Stand-in for AndroidX AppCompat: AlertDialog and its Builder, over the platform's alert dialog
// (title, message, icon, custom view, three buttons with their listeners).
package androidx.appcompat.app

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.View

/**
 * Extends the platform AlertDialog, so the built dialog has that class's methods; the AndroidX
 * AlertDialog extends AppCompatDialog instead.
 */
open class AlertDialog protected constructor(context: Context, themeResId: Int) : android.app.AlertDialog(context, themeResId) {
    protected constructor(context: Context) : this(context, 0)

    open class Builder @JvmOverloads constructor(val context: Context, private val themeResId: Int = 0) {
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var icon: Drawable? = null
        private var iconId = 0
        private var view: View? = null
        private var viewLayoutId = 0
        private var cancelable = true
        private var items: Array<out CharSequence>? = null
        private var itemsListener: DialogInterface.OnClickListener? = null
        private val buttons = LinkedHashMap<Int, Pair<CharSequence?, DialogInterface.OnClickListener?>>()
        private var onCancel: DialogInterface.OnCancelListener? = null
        private var onDismiss: DialogInterface.OnDismissListener? = null
        private var onKey: DialogInterface.OnKeyListener? = null

        private fun text(resId: Int): CharSequence = context.getText(resId)

        open fun setTitle(title: CharSequence?): Builder = apply { this.title = title }
        open fun setTitle(titleId: Int): Builder = setTitle(text(titleId))
        open fun setMessage(message: CharSequence?): Builder = apply { this.message = message }
        open fun setMessage(messageId: Int): Builder = setMessage(text(messageId))
        open fun setIcon(icon: Drawable?): Builder = apply { this.icon = icon }
        open fun setIcon(iconId: Int): Builder = apply { this.iconId = iconId }
        open fun setView(view: View?): Builder = apply { this.view = view; viewLayoutId = 0 }
        open fun setView(layoutResId: Int): Builder = apply { viewLayoutId = layoutResId; view = null }
        open fun setCancelable(cancelable: Boolean): Builder = apply { this.cancelable = cancelable }
        open fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder = apply { buttons[DialogInterface.BUTTON_POSITIVE] = text to listener }
        open fun setPositiveButton(textId: Int, listener: DialogInterface.OnClickListener?): Builder = setPositiveButton(text(textId), listener)
        open fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder = apply { buttons[DialogInterface.BUTTON_NEGATIVE] = text to listener }
        open fun setNegativeButton(textId: Int, listener: DialogInterface.OnClickListener?): Builder = setNegativeButton(text(textId), listener)
        open fun setNeutralButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder = apply { buttons[DialogInterface.BUTTON_NEUTRAL] = text to listener }
        open fun setNeutralButton(textId: Int, listener: DialogInterface.OnClickListener?): Builder = setNeutralButton(text(textId), listener)
        open fun setItems(items: Array<out CharSequence>?, listener: DialogInterface.OnClickListener?): Builder = apply { this.items = items; itemsListener = listener }
        open fun setItems(itemsId: Int, listener: DialogInterface.OnClickListener?): Builder = setItems(context.resources.getTextArray(itemsId), listener)
        open fun setOnCancelListener(listener: DialogInterface.OnCancelListener?): Builder = apply { onCancel = listener }
        open fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): Builder = apply { onDismiss = listener }
        open fun setOnKeyListener(listener: DialogInterface.OnKeyListener?): Builder = apply { onKey = listener }

        open fun create(): AlertDialog {
            val dialog = AlertDialog(context, themeResId)
            title?.let { dialog.setTitle(it) }
            message?.let { dialog.setMessage(it) }
            icon?.let { dialog.setIcon(it) }
            if (iconId != 0) dialog.setIcon(iconId)
            val content = view ?: if (viewLayoutId != 0) android.view.LayoutInflater.from(dialog.context).inflate(viewLayoutId, null) else null
            val list = items
            if (list != null) {
                // The items show as a plain list; a tap hands its index to the listener and closes the dialog.
                val listView = android.widget.ListView(dialog.context)
                // Rows use the platform's simple_list_item_1 layout, while the AndroidX builder
                // lays out items with AppCompat's own dialog item layout, so the list can look
                // different.
                listView.adapter = android.widget.ArrayAdapter(dialog.context, android.R.layout.simple_list_item_1, list.toList())
                listView.setOnItemClickListener { _, _, position, _ ->
                    itemsListener?.onClick(dialog, position)
                    dialog.dismiss()
                }
                dialog.setView(listView)
            } else if (content != null) {
                dialog.setView(content)
            }
            for ((which, button) in buttons) dialog.setButton(which, button.first, button.second)
            dialog.setCancelable(cancelable)
            if (cancelable) dialog.setCanceledOnTouchOutside(true)
            dialog.setOnCancelListener(onCancel)
            dialog.setOnDismissListener(onDismiss)
            onKey?.let { dialog.setOnKeyListener(it) }
            return dialog
        }

        open fun show(): AlertDialog = create().also { it.show() }
    }
}
