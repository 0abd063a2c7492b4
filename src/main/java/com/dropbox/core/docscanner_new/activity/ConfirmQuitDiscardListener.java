/*
 * Handles the positive button of the editor's quit-confirmation dialog. It logs the discard
 * through the presenter's analytics logger, then finishes the presenter's editor activity with
 * RESULT_CANCELED and a null data intent, so the caller gets no document back.
 */
package com.dropbox.core.docscanner_new.activity;

import android.app.Activity;
import android.content.DialogInterface;

final class ConfirmQuitDiscardListener implements DialogInterface.OnClickListener {

    ConfirmQuitDiscardListener(DocumentEditorActivity documentEditorActivity) {
        this.activity = documentEditorActivity;
    }

    final DocumentEditorActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (dialogInterface == null) {
            throw new NullPointerException("d is null");
        }
        BaseScannerActivity scannerActivity = this.activity;
        // A click after onDestroy cleared the presenter does nothing.
        if (scannerActivity.presenter == null) {
            return;
        }
        scannerActivity.presenter.getClass();
        DocumentEditorPresenter presenter = (DocumentEditorPresenter) scannerActivity.presenter;
        presenter.checkNotClosed();
        presenter.analyticsLogger.onConfirmCancelAlertYes();
        DocumentEditorActivity editorActivity = presenter.activity;
        // The null intent means the cancel result carries no extras.
        editorActivity.setResult(Activity.RESULT_CANCELED, null);
        editorActivity.finish();
    }
}
