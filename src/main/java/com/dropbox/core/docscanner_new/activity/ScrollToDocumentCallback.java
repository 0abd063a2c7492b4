/*
 * ListenerBus event carrying one document. Applied to a PageSelectionListener observer, it calls
 * onPageSelected, which in the activities shown here scrolls to that page if the adapter holds it.
 */
package com.dropbox.core.docscanner_new.activity;

import com.dropbox.core.docscanner_new.DocumentScan;
import app.util.ListenerBus;

final class ScrollToDocumentCallback implements ListenerBus.Consumer {

    ScrollToDocumentCallback(BaseSelectionPresenter baseSelectionPresenter, DocumentScan documentScan) {
        this.view = baseSelectionPresenter;
        this.document = documentScan;
    }

    final BaseSelectionPresenter view;
    final DocumentScan document;

    @Override
    public final void apply(Object listener) {
        BaseSelectionPresenter.PageSelectionListener listener2 = (BaseSelectionPresenter.PageSelectionListener) listener;
        // The observer must be a PageSelectionListener; a null observer fails with
        // NullPointerException.
        if (listener2 == null) {
            throw new NullPointerException("observer is null");
        } else {
            listener2.onPageSelected(this.document);
        }
    }
}
