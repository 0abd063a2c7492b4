/*
 * ListenerBus consumer that treats the listener it receives as a
 * PageEditorPresenter.PresenterCallback and calls its onEnhancementChanged.
 */
package com.dropbox.core.docscanner_new.activity;

import app.util.ListenerBus;

final class ShowCallback implements ListenerBus.Consumer {
    final PageEditorPresenter editor;

    ShowCallback(PageEditorPresenter editor) {
        this.editor = editor;
    }

    @Override
    public final void apply(Object it) {
        ((PageEditorPresenter.PresenterCallback) it).onEnhancementChanged();
    }
}
