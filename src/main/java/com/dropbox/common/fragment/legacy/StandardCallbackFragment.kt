/*
 * Fragment whose attach step requires the host activity to implement
 * DbxAlertDialogFragment.DialogCallback and keeps that activity as its callback.
 */
package com.dropbox.common.fragment.legacy

import android.app.Activity
import androidx.fragment.app.Fragment
import app.ui.clicks.DebounceGate
import com.dropbox.common.android.ui.dialogs.DbxAlertDialogFragment

abstract class StandardCallbackFragment<CallbackType> : Fragment(), DebounceGate {

    private var callback: CallbackType? = null

    final override fun isOpen(): Boolean {
        return false
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        // check throws IllegalStateException when the host lacks the interface. onHostAttached
        // runs before callback is assigned, so callback is still null inside it.
        check(DbxAlertDialogFragment.DialogCallback::class.java.isInstance(activity))

        onHostAttached()

        @Suppress("UNCHECKED_CAST")
        callback = DbxAlertDialogFragment.DialogCallback::class.java.cast(activity) as CallbackType
    }

    final override fun onDetach() {
        super.onDetach()
    }

    /**
     * Called once the host of this fragment has been attached to this fragment.
     */
    protected abstract fun onHostAttached()
}
