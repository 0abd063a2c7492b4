/*
 * ListenerBus consumer that treats the listener it receives as a
 * PageEditorPresenter.PresenterCallback and calls its onShowLoading.
 */
package com.dropbox.core.docscanner_new.activity;

import app.util.ListenerBus;

final class JumpCallback implements ListenerBus.Consumer {
    final PageEditorPresenter editor;

    JumpCallback(PageEditorPresenter editor) {
        this.editor = editor;
    }

    @Override
    public final void apply(Object it) {
        ((PageEditorPresenter.PresenterCallback) it).onShowLoading();
    }
}
