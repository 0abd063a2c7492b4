/*
 * Shows a non-cancelable progress dialog whose message comes from the fragment arguments and which
 * can be found again by tag. The companion creates instances, shows them under the class name as
 * the tag, and later looks up that same tag to remove or query the dialog. The dialog is built
 * from an inflated layout placed in an alert dialog whose window background is transparent, so
 * only the layout's own background is drawn.
 */
package com.dropbox.common.android.ui.widgets

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dropbox.app.hellosign.R.layout as LayoutIds
import app.ids.ViewIds
import app.ui.clicks.DbxAlertDialogBuilder

class BasicProgressDialogFragment : DialogFragment() {

    @Keep
    companion object {
        fun show(manager: FragmentManager, fragment: BasicProgressDialogFragment) {
            // The class name is the only tag that dismiss and isShowing search for, so a dialog
            // shown some other way is invisible to them.
            fragment.show(manager, BasicProgressDialogFragment::class.java.name)
        }

        fun dismiss(manager: FragmentManager) {
            // When no fragment carries the tag, nothing happens; otherwise the fragment is removed
            // in a new committed transaction.
            manager.findFragmentByTag(BasicProgressDialogFragment::class.java.name)
                ?.let { fragment ->
                    val transaction = manager.beginTransaction()
                    transaction.remove(fragment)
                    transaction.commit()
                }
        }

        fun isShowing(manager: FragmentManager): Boolean {
            // True once a fragment with the tag is registered in the manager, which is not the
            // same as its window being on screen.
            return manager
                .findFragmentByTag(BasicProgressDialogFragment::class.java.name) != null
        }

        fun newInstance(message: String): BasicProgressDialogFragment {
            return BasicProgressDialogFragment().apply {
                arguments = Bundle().apply { putString(BUNDLES.MESSAGE, message) }
                // With cancelling off, back presses and outside touches leave the dialog up, so it
                // goes away only when dismiss is called.
                isCancelable = false
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val content = LayoutInflater.from(context).inflate(
            LayoutIds.basic_progress_dialog, null, false
        ).apply {
            requireViewById<TextView>(ViewIds.message).apply {
                // Without a message argument the text view keeps whatever text the layout gives
                // it.
                arguments?.getString(BUNDLES.MESSAGE)?.let { text = it }
            }
        }

        val dialog = DbxAlertDialogBuilder(activity).create()
        dialog.setView(content)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    private object BUNDLES {
        const val MESSAGE = "MESSAGE"
    }
}
