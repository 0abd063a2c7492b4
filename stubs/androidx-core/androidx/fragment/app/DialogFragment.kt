// Stand-in for AndroidX Fragment: DialogFragment, a fragment that shows its content in a Dialog
// (from onCreateDialog, or a plain Dialog holding the fragment's view), shown while the fragment is
// started and dismissed, removing the fragment, when the dialog goes.
package androidx.fragment.app

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Unlike AndroidX, nothing here saves or restores the dialog's state, style, theme or flags across
 * recreation, and showsDialog is not set to false when the fragment is added into a container.
 */
open class DialogFragment() : Fragment(), DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    constructor(contentLayoutId: Int) : this() {
        layoutId = contentLayoutId
    }

    private var layoutId = 0
    private var style = STYLE_NORMAL
    private var themeId = 0
    private var dismissed = false
    private var shownByMe = false
    private var viewDestroyed = false
    private var creatingDialog = false

    var dialog: Dialog? = null
        private set

    var showsDialog: Boolean = true

    var isCancelable: Boolean = true
        set(value) {
            field = value
            dialog?.setCancelable(value)
        }

    open val theme: Int get() = themeId

    fun setStyle(style: Int, theme: Int) {
        this.style = style
        if (style == STYLE_NO_FRAME || style == STYLE_NO_INPUT) themeId = android.R.style.Theme_Panel
        if (theme != 0) themeId = theme
    }

    open fun show(manager: FragmentManager, tag: String?) {
        dismissed = false
        shownByMe = true
        manager.beginTransaction().add(this, tag).commit()
    }

    open fun show(transaction: FragmentTransaction, tag: String?): Int {
        dismissed = false
        shownByMe = true
        transaction.add(this, tag)
        viewDestroyed = false
        // The back-stack id from commit is returned but not kept, so dismiss always removes the
        // fragment, where AndroidX pops the back stack to that entry.
        return transaction.commit()
    }

    open fun dismiss() = dismissInternal(false)

    private fun dismissInternal(allowStateLoss: Boolean) {
        if (dismissed) return
        dismissed = true
        shownByMe = false
        dialog?.let {
            it.setOnDismissListener(null)
            it.dismiss()
        }
        viewDestroyed = true
        val fm = if (isAdded) parentFragmentManager else null
        if (fm != null) {
            val transaction = fm.beginTransaction().remove(this)
            if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
        }
    }

    open fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), theme)

    private fun setupDialog(dialog: Dialog, style: Int) {
        if (style == STYLE_NO_INPUT) dialog.window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        if (style == STYLE_NO_INPUT || style == STYLE_NO_FRAME || style == STYLE_NO_TITLE) dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
    }

    override fun onCancel(dialog: DialogInterface) {}

    override fun onDismiss(dialog: DialogInterface) {
        if (!viewDestroyed) dismissInternal(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (layoutId != 0) inflater.inflate(layoutId, container, false) else null

    /** The dialog is made when the fragment first asks for its inflater, before onCreateView. */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        if (!showsDialog || creatingDialog) return inflater
        if (dialog == null) {
            creatingDialog = true
            try {
                val created = onCreateDialog(savedInstanceState)
                dialog = created
                setupDialog(created, style)
            } finally {
                creatingDialog = false
            }
        }
        return inflater.cloneInContext(dialog!!.context).also { it.factory2 = childFragmentManager.layoutInflaterFactory }
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        if (!shownByMe) dismissed = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    @Deprecated("Use onViewCreated")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        super.onActivityCreated(savedInstanceState)
        attachDialog()
    }

    internal fun attachDialog() {
        val d = dialog ?: return
        if (!showsDialog) return
        val content = view
        if (content != null && content.parent == null) d.setContentView(content)
        d.setOwnerActivity(requireActivity())
        d.setCancelable(isCancelable)
        d.setOnCancelListener(this)
        d.setOnDismissListener(this)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            viewDestroyed = false
            // AndroidX also sets the view-tree lifecycle, ViewModel store and saved-state owners
            // on the dialog's decor view here; this stub does not.
            it.show()
        }
    }

    override fun onStop() {
        super.onStop()
        dialog?.hide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.let {
            viewDestroyed = true
            it.setOnDismissListener(null)
            it.dismiss()
            if (!dismissed) onDismiss(it)
            dialog = null
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (!shownByMe && !dismissed) dismissed = true
    }

    companion object {
        const val STYLE_NORMAL = 0
        const val STYLE_NO_TITLE = 1
        const val STYLE_NO_FRAME = 2
        const val STYLE_NO_INPUT = 3
    }
}
