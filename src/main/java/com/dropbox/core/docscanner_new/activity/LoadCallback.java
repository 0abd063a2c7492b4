/*
 * ListenerBus consumer that treats the listener it receives as a
 * PageEditorPresenter.PresenterCallback and calls its onError.
 */
package com.dropbox.core.docscanner_new.activity;

import app.util.ListenerBus;

final class LoadCallback implements ListenerBus.Consumer {
    final PageEditorPresenter editor;

    LoadCallback(PageEditorPresenter editor) {
        this.editor = editor;
    }

    @Override
    public final void apply(Object it) {
        ((PageEditorPresenter.PresenterCallback) it).onError();
    }
}
