/*
 * Forwards a click on the locked-for-now dialog to the activity that owns the dialog.
 */
package com.dropbox.common.lock_screen;

import android.content.DialogInterface;

final class LockedForNowDialogClickListener implements DialogInterface.OnClickListener {
    final LockCodeActivity activity;

    LockedForNowDialogClickListener(LockCodeActivity lockCodeActivity) {
        this.activity = lockCodeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LockCodeActivity lockCodeActivity = this.activity;
        // The dialog and the pressed button are ignored; the activity always receives 1.
        lockCodeActivity.onLockedForNowDialogClick(1);
    }
}
