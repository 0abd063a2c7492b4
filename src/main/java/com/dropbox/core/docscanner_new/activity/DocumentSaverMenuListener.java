/*
 * Menu click listener that asks the saver activity's presenter to save the document. It skips the
 * call when no presenter is set, and it always reports the click as handled.
 */
package com.dropbox.core.docscanner_new.activity;

import android.view.MenuItem;

public final class DocumentSaverMenuListener implements MenuItem.OnMenuItemClickListener {
    public final DocumentSaverActivity activity;

    public DocumentSaverMenuListener(DocumentSaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        DocumentSaverActivity documentSaverActivity = this.activity;
        if (documentSaverActivity.presenter != null) {
            documentSaverActivity.presenter.saveDocument();
        }
        return true;
    }
}
