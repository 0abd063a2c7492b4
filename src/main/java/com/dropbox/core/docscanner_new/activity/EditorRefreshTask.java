/*
 * Runnable that, when run, starts the page editor's enhancement step through
 * PageEditorPresenter.startEnhancement. It does nothing if the presenter has already closed.
 */
package com.dropbox.core.docscanner_new.activity;

final class EditorRefreshTask implements Runnable {
    final PageEditorPresenter editor;

    EditorRefreshTask(PageEditorPresenter editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        PageEditorPresenter pageEditorPresenter = editor;
        if (!pageEditorPresenter.isClosed()) {
            PageEditorPresenter.startEnhancement(pageEditorPresenter);
        }
    }
}
