/*
 * Base dialog fragment whose cancel and dismiss hooks log a dialog event carrying the class name
 * before deferring to the superclass. Both show overloads funnel into the transaction one, which
 * registers a DialogTransactionAction to run on commit and supplies a default tag.
 */
package com.dropbox.common.fragment.legacy

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import dialogs.DialogKeyListener
import dialogs.DialogTransactionAction
import analytics.events.DialogEvents
import logging.EventLoggers

/**
 * Dialog fragment that logs cancel and dismiss events and tags shown dialogs.
 */
open class StandardDialogFragment : DialogFragment() {

    /**
     * Logs dialog cancel events
     */
    final override fun onCancel(dialog: DialogInterface) {
        val event = DialogEvents.forDialog("cancel")
        event.addClassName(this)
        // The logger is looked up with the application context; requireContext throws if the
        // fragment is no longer attached.
        EventLoggers.get(requireContext().applicationContext).log(event)

        super.onCancel(dialog)
    }

    final override fun onDestroyView() {
        dialog?.apply {
            // Keep a retained dialog from being dismissed when its view is destroyed
            if (retainInstance) setDismissMessage(null)
        }
        super.onDestroyView()
    }

    /**
     * Logs dialog dismiss events
     */
    final override fun onDismiss(dialog: DialogInterface) {
        val event = DialogEvents.forDialog("dismiss")
        event.addClassName(this)
        EventLoggers.get(requireContext().applicationContext).log(event)

        super.onDismiss(dialog)
    }

    final override fun onStart() {
        super.onStart()

        dialog?.apply {
            // Set again on every start, replacing any key listener the dialog already had.
            setOnKeyListener(DialogKeyListener())
        }
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        show(manager.beginTransaction(), tag)
    }

    final override fun show(transaction: FragmentTransaction, tag: String?): Int {
        transaction.runOnCommit(
            DialogTransactionAction(0, this),
        )
        // A missing tag falls back to the simple class name plus a suffix; for example, a subclass
        // named ShareDialog is tagged ShareDialog_TAG.
        return super.show(transaction, tag ?: this::class.java.simpleName + "_TAG")
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
