/*
 * Relays a neutral-button click to DbxAlertDialogFragment.triggerNeutral for the fragment given at
 * construction, ignoring which dialog fired and the button id passed in.
 */
package app.dialog;

import android.content.DialogInterface;

import com.dropbox.common.android.ui.dialogs.DbxAlertDialogFragment;

/**
 * Forwards a neutral-button click to the alert dialog fragment.
 */
public final class NeutralClickListener implements DialogInterface.OnClickListener {
    public final DbxAlertDialogFragment fragment;

    public NeutralClickListener(DbxAlertDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DbxAlertDialogFragment.triggerNeutral(fragment);
    }
}
