/*
 * ListenerBus event that carries one document. When applied to a PageSelectionListener observer,
 * it calls onPageRemoved with that document. The stored presenter is not used by apply.
 */
package com.dropbox.core.docscanner_new.activity;

import com.dropbox.core.docscanner_new.DocumentScan;
import app.util.ListenerBus;

final class PageSelectedCallback implements ListenerBus.Consumer {

    PageSelectedCallback(BaseSelectionPresenter baseSelectionPresenter, DocumentScan documentScan) {
        this.view = baseSelectionPresenter;
        this.document = documentScan;
    }

    final BaseSelectionPresenter view;
    final DocumentScan document;

    @Override
    public final void apply(Object observer) {
        BaseSelectionPresenter.PageSelectionListener listener = (BaseSelectionPresenter.PageSelectionListener) observer;
        // A null observer fails with NullPointerException; it is not skipped.
        if (listener == null) {
            throw new NullPointerException("observer is null");
        } else {
            listener.onPageRemoved(this.document);
        }
    }
}
