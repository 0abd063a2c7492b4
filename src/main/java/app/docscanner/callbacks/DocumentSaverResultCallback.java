package app.docscanner.callbacks;

import app.docgen.ScanEvent;

import com.dropbox.core.docscanner_new.activity.DocumentScannerPresenter;

/**
 * Forwards each emitted {@link ScanEvent} to the {@link DocumentScannerPresenter}.
 */
public final class DocumentSaverResultCallback implements Nd.d_2 {
    public final DocumentScannerPresenter activity;

    public DocumentSaverResultCallback(DocumentScannerPresenter activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object resultEvent) {
        // Events arrive untyped, so anything that is not a ScanEvent throws ClassCastException
        // here and never reaches the presenter.
        DocumentScannerPresenter.onSessionEvent(this.activity, (ScanEvent) resultEvent);
    }
}
