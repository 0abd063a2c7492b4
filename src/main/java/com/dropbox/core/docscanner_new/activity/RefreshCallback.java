/*
 * ListenerBus event with no payload. Applied to a PageSelectionListener observer, it calls
 * onSelectionCleared, which in the activities shown here rebuilds the adapter items from the
 * presenter's pages.
 */
package com.dropbox.core.docscanner_new.activity;

import app.util.ListenerBus;

final class RefreshCallback implements ListenerBus.Consumer {

    RefreshCallback(BaseSelectionPresenter baseSelectionPresenter) {
        this.view = baseSelectionPresenter;
    }

    final BaseSelectionPresenter view;

    @Override
    public final void apply(Object listener) {
        BaseSelectionPresenter.PageSelectionListener listener2 = (BaseSelectionPresenter.PageSelectionListener) listener;
        // A null observer fails with NullPointerException; it is not skipped.
        if (listener2 == null) {
            throw new NullPointerException("observer is null");
        } else {
            listener2.onSelectionCleared();
        }
    }
}
