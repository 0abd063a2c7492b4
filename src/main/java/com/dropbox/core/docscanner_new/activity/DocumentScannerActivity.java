/*
 * Runs the scanner screen with no layout or views of its own. setLayout and bindViews do nothing,
 * so all the work is in the DocumentScannerPresenter built in createPresenter, which receives the
 * activity, saved state, dependency component and viewing-user selector. onDestroy closes and
 * clears that presenter before the base class requires it to be null.
 */
package com.dropbox.core.docscanner_new.activity;

import android.os.Bundle;

import app.di3.AppComponent;
import app.logging.Preconditions;

public class DocumentScannerActivity extends BaseScannerActivity<DocumentScannerPresenter> {

    public static final int DEFAULT_REQUEST_CODE = 0;

    @Override
    protected final void setLayout() {
    }

    @Override
    protected final void createPresenter(Bundle bundle) {
        // createPresenter may run only once per instance; a second call fails here.
        com.google.common.base.Preconditions.checkState(this.presenter == null);
        DocumentScannerPresenter.DocumentScannerBuilderImpl b = new DocumentScannerPresenter.DocumentScannerBuilderImpl();
        Preconditions.checkInstance(DocumentScannerActivity.class, this);
        b.activity = this;
        b.bundle = bundle;
        b.scanContext = (AppComponent) resolveDependencyProvider();
        b.viewingUserSelector = getViewingUserSelector();
        this.presenter = new DocumentScannerPresenter(b);
    }

    @Override
    protected final void bindViews() {
        // Intentional no-op.
    }

    @Override
    protected final void onDestroy() {
        if (this.presenter == null) {
            super.onDestroy();
            return;
        }
        this.presenter.close();
        // Must be null before super.onDestroy, or the base class check throws.
        this.presenter = null;
        super.onDestroy();
    }
}
