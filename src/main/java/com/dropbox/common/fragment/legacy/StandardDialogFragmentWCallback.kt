package com.dropbox.common.fragment.legacy

import android.app.Activity
import com.dropbox.common.android.ui.dialogs.DbxAlertDialogFragment

/**
 * Dialog fragment that keeps the host activity as its callback when the activity implements
 * [DbxAlertDialogFragment.DialogCallback].
 */
abstract class StandardDialogFragmentWCallback<CallbackType> : StandardDialogFragment() {
    private var hostActivity: Activity? = null

    /**
     * Null before attach, after detach, or when the host lacks DialogCallback; the cast is
     * unchecked.
     */
    protected fun getCallback(): CallbackType? {
        @Suppress("UNCHECKED_CAST")
        return hostActivity as CallbackType?
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        // Any other host is not stored, so getCallback returns null.
        if (DbxAlertDialogFragment.DialogCallback::class.java.isInstance(activity)) {
            this.hostActivity = activity
        }

        onCallbackAttached()
    }

    final override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment holds no activity once detached.
        hostActivity = null
    }

    /**
     * Called once the host of this fragment has been attached to this fragment.
     */
    protected abstract fun onCallbackAttached()
}
