package app.fragments

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dropbox.common.android.ui.dialogs.SimpleProgressDialogFrag

/**
 * Shows and hides the shared progress dialog in a fragment manager; showing it twice keeps one.
 */
class FragmentHelper {
    fun showProgressDialog(fragmentManager: FragmentManager) {
        if (fragmentManager.findFragmentByTag(PROGRESS_TAG) == null) {
            SimpleProgressDialogFrag().showProgress(fragmentManager)
        }
    }

    fun hideProgressDialog(fragmentManager: FragmentManager) {
        (fragmentManager.findFragmentByTag(PROGRESS_TAG) as? DialogFragment)?.dismiss()
    }

    private companion object {
        /** The tag SimpleProgressDialogFrag.showProgress shows under. */
        const val PROGRESS_TAG = "SimpleProgressDialogFrag_TAG"
    }
}
