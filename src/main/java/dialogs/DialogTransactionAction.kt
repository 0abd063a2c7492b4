package dialogs

import analytics.events.DialogEvents
import com.dropbox.common.fragment.legacy.StandardDialogFragment
import logging.EventLoggers

/**
 * Runs once the transaction that shows a standard dialog is committed: logs the dialog's "show"
 * event, as the dialog logs its cancel and dismiss events. [flags] are the dialog's show flags
 * (StandardDialogFragment.DEFAULT_FLAGS); none changes what is logged.
 */
class DialogTransactionAction(
    private val flags: Int,
    private val fragment: StandardDialogFragment,
) : Runnable {
    override fun run() {
        val context = fragment.context ?: return
        val event = DialogEvents.forDialog("show")
        event.addClassName(fragment)
        EventLoggers.get(context.applicationContext).log(event)
    }
}
