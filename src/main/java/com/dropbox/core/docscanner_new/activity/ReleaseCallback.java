/*
 * ListenerBus consumer that treats the listener it receives as a
 * PageEditorPresenter.PresenterCallback and calls its onHideLoading.
 */
package com.dropbox.core.docscanner_new.activity;

import app.util.ListenerBus;

final class ReleaseCallback implements ListenerBus.Consumer {
    final PageEditorPresenter editor;

    ReleaseCallback(PageEditorPresenter editor) {
        this.editor = editor;
    }

    @Override
    public final void apply(Object obj) {
        ((PageEditorPresenter.PresenterCallback) obj).onHideLoading();
    }
}
