/*
 * Runnable bound to one PageEditorPresenter. When it runs, it ends editing by finishing the
 * presenter's activity without a result.
 */
package com.dropbox.core.docscanner_new.activity;

import android.app.Activity;

final class EditorCancelTask implements Runnable {
    final PageEditorPresenter editor;

    EditorCancelTask(PageEditorPresenter editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        PageEditorPresenter this_cancelEditing = editor;
        // Only while the presenter is open: finish with RESULT_CANCELED and no data.
        if (!this_cancelEditing.isClosed()) {
            BaseScannerActivity baseScannerActivity = this_cancelEditing.activity;
            baseScannerActivity.setResult(Activity.RESULT_CANCELED, null);
            baseScannerActivity.finish();
        }
    }
}
