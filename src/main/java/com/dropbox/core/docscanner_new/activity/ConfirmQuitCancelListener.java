/*
 * Handles the negative button of the editor's quit-confirmation dialog. It records the choice
 * through the editor presenter's analytics logger and dismisses the dialog, leaving the editor
 * open.
 */
package com.dropbox.core.docscanner_new.activity;

import android.content.DialogInterface;

final class ConfirmQuitCancelListener implements DialogInterface.OnClickListener {

    ConfirmQuitCancelListener(DocumentEditorActivity documentEditorActivity) {
        this.activity = documentEditorActivity;
    }

    final DocumentEditorActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (dialogInterface == null) {
            throw new NullPointerException("d is null");
        }
        BaseScannerActivity scannerActivity = this.activity;
        // The presenter may already have been cleared by onDestroy while the dialog was showing;
        // in that case the click does nothing.
        if (scannerActivity.presenter == null) {
            return;
        }
        scannerActivity.presenter.getClass();
        DocumentEditorPresenter presenter = (DocumentEditorPresenter) scannerActivity.presenter;
        presenter.checkNotClosed();
        presenter.analyticsLogger.onConfirmCancelAlertNo();
        dialogInterface.dismiss();
    }
}
