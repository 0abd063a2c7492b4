package com.dropbox.core.docscanner_new.activity;

final class EditorCancelTask implements Runnable {
    final PageEditorPresenter editor;

    EditorCancelTask(PageEditorPresenter editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        PageEditorPresenter this_cancelEditing = editor;
        // Only while the presenter is open: finish with result code 0 (canceled) and no data.
        if (!this_cancelEditing.isClosed()) {
            BaseScannerActivity baseScannerActivity = (PageEditorActivity) this_cancelEditing.activity;
            baseScannerActivity.setResult(0, null);
            baseScannerActivity.finish();
        }
    }
}
