/*
 * Presenter for the page-arranging screen. It inherits page listing, selection and move analytics.
 * A back press, or menu item 3, ends the screen with RESULT_OK and the selected page id.
 */
package com.dropbox.core.docscanner_new.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import java.util.Objects;

public final class DocumentArrangerPresenter extends BaseSelectionPresenter<DocumentArrangerActivity> {
    public static final int RESULT_ARRANGED;

    public static final class DocumentArrangerBuilderImpl extends ArrangerBuilder<DocumentArrangerPresenter, DocumentArrangerActivity, DocumentArrangerBuilderImpl> {}

    /**
     * Inherits the base builder's feature set, so this presenter collects screen views and
     * moved-page events.
     */
    protected abstract static class ArrangerBuilder<T extends DocumentArrangerPresenter, A extends DocumentArrangerActivity, B extends ArrangerBuilder<T, A, B>> extends BaseSelectionPresenter.Builder<T, A, B> {
    }

    static {
        RESULT_ARRANGED = 0;
    }

    protected DocumentArrangerPresenter(DocumentArrangerBuilderImpl builder) {
        super(builder);
    }

    @Override
    public final boolean onBackRequested() {
        checkNotClosed();
        finishWithResult();
        return true;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        checkNotClosed();
        Objects.requireNonNull(item);
        // Other menu items go to the base class, which does not handle them, so this returns
        // false.
        if (item.getItemId() != 3) {
            super.onMenuItemSelected(item);
            return false;
        }
        finishWithResult();
        return true;
    }

    /**
     * Returns RESULT_OK with the selected page id, or -1 if none. DocumentScannerPresenter
     * reads this extra for request code 4.
     */
    protected final void finishWithResult() {
        Intent intent = new Intent();
        // This is -1 when nothing is selected.
        intent.putExtra("KEY_SCROLL_PAGE_ID", getSelectedPageId());
        DocumentArrangerActivity documentArrangerActivity = this.activity;
        documentArrangerActivity.setResult(Activity.RESULT_OK, intent);
        documentArrangerActivity.finish();
    }
}
