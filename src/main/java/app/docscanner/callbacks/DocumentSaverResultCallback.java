/*
 * Adapts an RxJava Consumer to the scanner presenter: each emitted item is cast to ScanEvent and
 * passed, with the presenter, to the static onSessionEvent handler.
 */
package app.docscanner.callbacks;

import app.docgen.ScanEvent;

import com.dropbox.core.docscanner_new.activity.DocumentScannerPresenter;

/**
 * Forwards each emitted {@link ScanEvent} to the {@link DocumentScannerPresenter}.
 */
public final class DocumentSaverResultCallback implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public final DocumentScannerPresenter activity;

    public DocumentSaverResultCallback(DocumentScannerPresenter activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object resultEvent) {
        // An emitted item of any other type throws ClassCastException from accept.
        DocumentScannerPresenter.onSessionEvent(this.activity, (ScanEvent) resultEvent);
    }
}
