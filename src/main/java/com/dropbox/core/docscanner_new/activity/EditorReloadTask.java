/*
 * Runnable that, when run, starts rendering the page editor's bitmap through
 * PageEditorPresenter.startBitmapRender. It does nothing if the presenter has already closed.
 */
package com.dropbox.core.docscanner_new.activity;

final class EditorReloadTask implements Runnable {
    final PageEditorPresenter editor;

    EditorReloadTask(PageEditorPresenter editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        PageEditorPresenter pageEditorPresenter = editor;
        if (!pageEditorPresenter.isClosed()) {
            PageEditorPresenter.startBitmapRender(pageEditorPresenter);
        }
    }
}
