package com.dropbox.core.docscanner_new.activity;

/**
 * Presenter of the page preview screen, which the scanner names but this app does not show.
 */
public abstract class DocumentPreviewPresenter extends BaseSelectionPresenter<DocumentEditorActivity> {
    protected DocumentPreviewPresenter(Builder<?, DocumentEditorActivity, ?> builder) {
        super(builder);
    }
}
