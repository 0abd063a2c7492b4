/*
 * Relays a negative-button click to DbxAlertDialogFragment.triggerNegative for the fragment given
 * at construction, ignoring which dialog fired and the button id passed in.
 */
package app.dialog;

import android.content.DialogInterface;

import com.dropbox.common.android.ui.dialogs.DbxAlertDialogFragment;

/**
 * Forwards a negative-button click to the alert dialog fragment.
 */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final DbxAlertDialogFragment fragment;

    public NegativeClickListener(DbxAlertDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DbxAlertDialogFragment.triggerNegative(fragment);
    }
}
