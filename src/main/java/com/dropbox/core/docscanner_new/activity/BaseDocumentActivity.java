/*
 * Hooks the activity into its presenter's page-selection events only while it is started. Each
 * onStart registers this activity as a listener and keeps the returned subscription. Each onStop
 * cancels and clears the kept subscriptions before the base class stops.
 */
package com.dropbox.core.docscanner_new.activity;

import com.dropbox.core.docscanner_new.DocumentScan;

import java.util.ArrayList;

import app.util.ListenerBus;

public abstract class BaseDocumentActivity<Presenter extends BaseSelectionPresenter<?>>
        extends BaseScannerActivity<Presenter>
        implements BaseSelectionPresenter.PageSelectionListener {

    private final ArrayList<ListenerBus.Subscription> documentTasks = new ArrayList<>();

    @Override
    protected void onStart() {
        super.onStart();

        BaseSelectionPresenter<?> presenter = this.presenter;
        if (presenter != null) {
            ListenerBus.Subscription task = presenter.addListener(this);
            documentTasks.add(task);
        }
    }

    @Override
    protected void onStop() {
        BaseSelectionPresenter<?> presenter = this.presenter;
        if (presenter == null) {
            super.onStop();
            return;
        }

        for (ListenerBus.Subscription task : documentTasks) {
            task.cancel();
        }

        documentTasks.clear();
        super.onStop();
    }

    @Override
    public void onPageRemoved(DocumentScan page) {
        // Only dereferences the presenter: a null presenter throws NullPointerException, and
        // removal does nothing else.
        this.presenter.getClass();
    }
}
