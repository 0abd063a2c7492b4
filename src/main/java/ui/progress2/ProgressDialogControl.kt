/*
 * Shows or hides one basic progress dialog in a fragment manager. Callers can use a static helper
 * or an extension function that delegates to it.
 */
package ui.progress2

import androidx.fragment.app.FragmentManager
import com.dropbox.common.android.ui.widgets.BasicProgressDialogFragment

interface ProgressDialogControl {
    companion object {
        @JvmStatic
        fun updateProgressDialog(fragmentManager: FragmentManager, isVisible: Boolean, message: String?) {
            // If the dialog should show and already does, nothing happens, and the message is
            // neither checked nor applied. Hiding always calls dismiss, whether or not a dialog is
            // showing.
            when {
                isVisible && !BasicProgressDialogFragment.isShowing(fragmentManager) -> {
                    // A new dialog needs a non-null message, and a null one throws
                    // IllegalArgumentException.
                    requireNotNull(message) { "Message must be set if isVisible is true" }
                    BasicProgressDialogFragment.newInstance(message).also {
                        BasicProgressDialogFragment.show(fragmentManager, it)
                    }
                }
                !isVisible -> {
                    BasicProgressDialogFragment.dismiss(fragmentManager)
                }
            }
        }
    }
}

/** The same update, called on the fragment manager. */
fun FragmentManager.updateProgressDialog(isVisible: Boolean, message: String?) =
    ProgressDialogControl.updateProgressDialog(this, isVisible, message)
